/*
 * Sends each request as an ActionDispatcher of this presenter, the argument and a kind number, run
 * by runAction.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCart

import app.mvp.dispatch.ActionDispatcher
import com.app.foodmandu.feature.shared.base.BasePresenter

/** The carts screen's requests. */
class ShoppingCartPresenter : BasePresenter() {

    @JvmField
    val interactor = ShoppingCartInteractor()

    /** Deletes the cart [cartId] on the server. */
    fun clearCart(cartId: String) = runAction(ActionDispatcher(this, cartId, 28))
}
