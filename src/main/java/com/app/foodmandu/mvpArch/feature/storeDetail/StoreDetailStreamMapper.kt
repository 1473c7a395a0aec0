/*
 * Maps a token to the cart request for the presenter's current storeId; p1 must be a String, and
 * the result is null when the presenter has no interactor.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

/** Token → the user's cart at the store, for the revamp screen's cart count. */
class StoreDetailStreamMapper(private val presenter: StoreDetailRevampPresenter) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        presenter.interactor?.storeRepository?.getCart(p1 as String, presenter.storeId, presenter.compositeDisposable)
}
