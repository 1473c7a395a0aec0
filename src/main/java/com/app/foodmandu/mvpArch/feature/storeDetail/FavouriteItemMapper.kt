/*
 * Turns a token into the request it was created for, chosen by kind. Each branch casts owner to
 * the presenter of that kind, so a mismatched owner throws ClassCastException, and a missing
 * interactor or repository yields null instead of a request.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem

/**
 * Token → request: kind 1 the classic store's keyword search ([extra] the keyword), kind 5 a
 * product favourite added or removed on the revamp screen ([extra] the FavouriteItem).
 */
class FavouriteItemMapper(private val owner: Any?, private val extra: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A token that isn't a String throws here.
        val token = p1 as String
        return when (kind) {
            1 -> {
                val presenter = owner as StoreDetailPresenter
                presenter.interactor?.repository?.searchStoreProducts(token, presenter.storeId, extra as String?, presenter.disposables)
            }
            else -> {
                val presenter = owner as StoreDetailRevampPresenter
                presenter.interactor?.cartRepository?.addFavourite(token, extra as FavouriteItem, presenter.compositeDisposable)
            }
        }
    }
}
