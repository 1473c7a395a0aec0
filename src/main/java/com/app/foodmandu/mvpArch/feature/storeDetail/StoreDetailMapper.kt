/*
 * Function object that turns a token into the revamp presenter's add-to-cart request; it returns
 * null when the presenter has no interactor.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.response.shoppingCarts.FoodCart

/** Token → a product's quantity in the cart set from the revamp screen. */
class StoreDetailMapper(private val presenter: StoreDetailRevampPresenter, private val cart: FoodCart) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        presenter.interactor?.cartRepository?.addToCart(p1 as String, cart, presenter.compositeDisposable)
}
