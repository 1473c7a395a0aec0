/*
 * Callbacks for the product dialog: the favourite answer as a success response, the added cart,
 * and a message that addToCart uses for failures.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCartDialog

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse

/** The add-to-cart dialog of a product. */
interface ShoppingCartDialogView : BaseView {

    fun onFavouriteUpdated(response: GeneralSuccessResponse)

    fun onAddedToCart(cart: ShoppingCartResponse)

    fun showMessage(message: String?)
}
