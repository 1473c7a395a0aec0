/*
 * Callbacks the revamp store presenter uses to update its fragment. `loadStore` starts with
 * `showLoading`, `parseDeliverySchedule` ends in `showDeliverySchedule`, and the rest are driven
 * by the presenter's response handlers.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum

/** The revamp store fragment. */
interface StoreDetailRevampFragmentView : BaseView {

    /**
     * Reports whether the device has a network connection.
     */
    fun isConnected(): Boolean

    fun setStoreProducts(response: StoreProductResponse)

    fun scrollToSection(section: StoreScrollNavigationEnum)

    fun setCategoryNavigation(response: StoreProductResponse)

    fun showProducts(response: StoreProductResponse, isLoggedIn: Boolean)

    fun appendProducts(response: StoreProductResponse, count: Int)

    fun showCategoryProducts(response: StoreProductResponse, append: Boolean)

    fun onFavouriteUpdated(added: Boolean)

    /**
     * Receives the cart as an untyped object.
     */
    fun showCart(cart: Any?)

    fun showDeliverySchedule(schedule: String?)

    fun showError(message: String?)
}
