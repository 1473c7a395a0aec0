/*
 * Callbacks for the classic store screen, which, unlike the revamp view, has search results but no
 * paging, favourite or cart callbacks.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.restaurant.storeProduct.StoreFilterResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse

/** The classic store screen. */
interface StoreDetailView : BaseView {

    fun isConnected(): Boolean

    fun showStoreDetail(response: StoreProductResponse)

    fun showProducts(response: StoreProductResponse)

    fun showFilterOptions(response: StoreFilterResponse)

    fun showSearchResults(response: StoreProductResponse)

    fun showError(message: String?)
}
