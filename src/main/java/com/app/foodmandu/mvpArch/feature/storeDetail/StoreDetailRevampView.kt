/*
 * Callbacks that the revamp store presenter and its handlers call: filter options, product lists,
 * pages, favourite and cart results, and errors.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.restaurant.storeProduct.StoreFilterResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse

/** The revamp store screen. */
interface StoreDetailRevampView : BaseView {

    /** False once the screen is finishing: a load started then shows nothing. */
    val isViewAttached: Boolean

    fun isConnected(): Boolean

    fun showStoreDetail(response: StoreProductResponse)

    fun showFilterOptions(response: StoreFilterResponse)

    fun showProducts(response: StoreProductResponse, isLoggedIn: Boolean)

    fun appendProducts(response: StoreProductResponse, count: Int)

    fun showCategoryProducts(response: StoreProductResponse, append: Boolean)

    fun onFavouriteUpdated(added: Boolean)

    /**
     * The cart is untyped, because StoreDetailSuccessHandler passes the request's result through
     * unchanged.
     */
    fun onCartLoaded(cart: Any?)

    /**
     * Carries no data: a saved cart change reports only that it succeeded.
     */
    fun onCartUpdated()

    fun showError(message: String?)
}
