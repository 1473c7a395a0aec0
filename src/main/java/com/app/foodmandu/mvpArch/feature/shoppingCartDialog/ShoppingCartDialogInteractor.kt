/*
 * Each instance makes its own CartRepository and exposes it as a Java field.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCartDialog

import com.app.foodmandu.feature.shared.repository.CartRepository

/** The repository of the add-to-cart dialog. */
class ShoppingCartDialogInteractor {
    @JvmField
    val repository = CartRepository()
}
