/*
 * Callback of the classic store screen that routes each result by kind. Every case but keyword
 * results hides the progress first, so a search leaves the indicator as it was.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.restaurant.storeProduct.StoreFilterResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse

/**
 * Results on the classic store screen. Even kinds are successes: 0 the filtered products, 2 the
 * filter options, 4 the keyword results, 6 the store. Odd kinds are their errors.
 */
class StoreDetailCallback(private val view: StoreDetailView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                view.hideProgress()
                view.showProducts(p1 as StoreProductResponse)
            }
            2 -> {
                view.hideProgress()
                view.showFilterOptions(p1 as StoreFilterResponse)
            }
            // Keyword results alone leave the progress indicator untouched.
            4 -> view.showSearchResults(p1 as StoreProductResponse)
            6 -> {
                view.hideProgress()
                view.showStoreDetail(p1 as StoreProductResponse)
            }
            else -> {
                view.hideProgress()
                // The value must be a Throwable or null; null shows a null message.
                view.showError((p1 as Throwable?)?.message)
            }
        }
    }
}
