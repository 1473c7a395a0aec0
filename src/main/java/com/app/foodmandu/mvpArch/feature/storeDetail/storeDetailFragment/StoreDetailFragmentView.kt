/*
 * Callbacks that the classic store fragment's presenter and its consumers call: the store, product
 * lists, the cart, the delivery schedule and errors.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse

/** The store fragment. */
interface StoreDetailFragmentView : BaseView {

    fun isConnected(): Boolean

    /** Whether a store load may start now (online and showing). */
    fun canLoad(): Boolean

    fun showStore(response: StoreProductResponse)

    fun showProducts(response: StoreProductResponse)

    /**
     * The cart is untyped; implementers get the raw result.
     */
    fun showCart(cart: Any?)

    fun showDeliverySchedule(schedule: String?)

    fun showError(message: String?)
}
