/*
 * Store-menu calls on apiInterface, each wrapped by responseSingle.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.util.extensions.toRequestBody
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** A store's menu and adding its items to the cart. */
class StoreMenuRepository : BaseRepository() {

    /**
     * categoryId and pageNo pass through as they are, nulls included, so paging is decided by the
     * caller.
     */
    fun getStoreMenu(token: String, vendorId: Int?, categoryId: Int?, pageNo: Int?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(apiInterface?.getStoreMenu(token, vendorId, categoryId, pageNo), disposables)

    /**
     * The nullable cart goes through the toRequestBody extension before the call is built.
     */
    fun addToCart(token: String, cart: FoodCart?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(apiInterface?.addStoreMenuItem(token, cart.toRequestBody()), disposables)
}
