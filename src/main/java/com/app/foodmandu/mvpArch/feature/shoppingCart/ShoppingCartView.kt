/*
 * Extends BaseView with the server's response to a cleared cart and a message.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCart

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse

/** The user's carts. */
interface ShoppingCartView : BaseView {

    fun onCartCleared(response: GeneralSuccessResponse)

    fun showMessage(message: String?)
}
