/*
 * Holds one instance of each repository the store presenters and loaders reach through an
 * interactor; each interactor builds its own.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.repository.CartRepository
import com.app.foodmandu.feature.shared.repository.StoreDetailRepository
import com.app.foodmandu.feature.shared.repository.StoreRepository

/** The repositories of the store screens: products, the store itself, and the cart. */
class StoreDetailInteractor {
    @JvmField
    val repository = StoreDetailRepository()

    @JvmField
    val storeRepository = StoreRepository()

    @JvmField
    val cartRepository = CartRepository()
}
