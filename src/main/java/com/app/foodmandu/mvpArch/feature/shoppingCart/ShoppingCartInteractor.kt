/*
 * Each instance makes its own ShoppingCartRepository and exposes it as a Java field.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCart

import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository

/** The repository of the carts screen. */
class ShoppingCartInteractor {
    @JvmField
    val repository = ShoppingCartRepository()
}
