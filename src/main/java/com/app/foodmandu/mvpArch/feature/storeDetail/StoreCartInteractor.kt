/*
 * Fetches the cart by getting the presenter's token first, then asking a new StoreRepository for
 * the cart of the current store.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.repository.StoreRepository
import io.reactivex.Single

/** The user's cart at the store the presenter shows, with the presenter's token. */
class StoreCartInteractor(private val presenter: BasePresenter, private val storeId: () -> Int?) {

    /**
     * storeId is a function, read only when the token arrives, so it sees the id set by then.
     */
    fun getShoppingCart(): Single<Any?> = presenter.createSingle().flatMap { token ->
        StoreRepository().getCart(token, storeId(), presenter.compositeDisposable)
    }
}
