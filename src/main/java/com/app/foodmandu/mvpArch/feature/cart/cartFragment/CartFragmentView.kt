/*
 * Lists what CartFragmentPresenter reports to the cart screen: a loaded cart, a cleared cart, a
 * removed line with the updated cart, and messages, errors included.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse

/** The cart screen. */
interface CartFragmentView : BaseView {

    fun onCartLoaded(cart: ShoppingCartResponse)

    fun onCartCleared(response: GeneralSuccessResponse)

    fun onCartItemRemoved(productId: Int?, cart: ShoppingCartResponse)

    fun showMessage(message: String?)
}
