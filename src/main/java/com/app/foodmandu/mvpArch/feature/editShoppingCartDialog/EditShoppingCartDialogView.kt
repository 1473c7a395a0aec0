package com.app.foodmandu.mvpArch.feature.editShoppingCartDialog

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse

/** The dialog that changes a cart line. */
interface EditShoppingCartDialogView : BaseView {

    fun onCartItemUpdated(cart: ShoppingCartResponse)

    fun showMessage(message: String?)
}
