/*
 * Groups the four repositories that the cart and checkout flow calls. Each is built with the
 * interactor, lives as long as it does and is exposed as a plain Java field.
 */
package com.app.foodmandu.feature.cart

import com.app.foodmandu.feature.shared.repository.CartRepository
import com.app.foodmandu.feature.shared.repository.CheckOutRepository
import com.app.foodmandu.mvpArch.feature.repository.CartConfirmRepository
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository

/** The repositories the cart and checkout screens use. */
class CartInteractor {
    @JvmField
    val shoppingCartRepository = ShoppingCartRepository()

    @JvmField
    val cartConfirmRepository = CartConfirmRepository()

    @JvmField
    val checkOutRepository = CheckOutRepository()

    @JvmField
    val cartRepository = CartRepository()
}
