/*
 * The store menu fragment uses this presenter. `getMenu` and `addToCart` start actions through
 * `runAction`. The two request methods take a token and build the repository `Single` calls,
 * registered with `compositeDisposable` so destroying the presenter cancels them. Menu results
 * reach the view's `showMenu`, and add-to-cart results reach `onItemAdded`.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment

import app.callback.ActionCallback
import app.welvezo.ReactiveTask
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import io.reactivex.Single

class StoreMenuPresenter : BasePresenter() {

    @JvmField
    val interactor = StoreMenuInteractor()

    /** One page of a store's menu; the page number comes back with the items. */
    fun getMenu(vendorId: Int?, categoryId: Int?, pageNo: Int?) =
        runAction(ReactiveTask(this, vendorId, categoryId, pageNo, pageNo, 4))

    /** Adds the item to the cart; the row at [position] is told when the server has it. */
    fun addToCart(cart: FoodCart, position: Int) = runAction(ActionCallback(this, 5, cart, position))

    /**
     * Takes the token as a parameter; nothing in this class calls it.
     */
    fun menuRequest(token: String, vendorId: Int?, categoryId: Int?, pageNo: Int?): Single<Any?> =
        interactor.repository.getStoreMenu(token, vendorId, categoryId, pageNo, compositeDisposable)

    /**
     * A null cart is passed on to the repository as is.
     */
    fun addToCartRequest(token: String, cart: FoodCart?): Single<Any?> =
        interactor.repository.addToCart(token, cart, compositeDisposable)
}
