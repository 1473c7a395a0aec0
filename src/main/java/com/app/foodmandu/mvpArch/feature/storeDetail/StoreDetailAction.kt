/*
 * Result handler bound to the revamp screen's view; every kind hides the loading indicator first,
 * then shows the store or the error.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse

/** Kind 5: the store loaded on the revamp screen. Every other kind: a request of that screen failed. */
class StoreDetailAction(private val view: StoreDetailRevampView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            5 -> {
                view.hideLoading()
                view.showStoreDetail(p1 as StoreProductResponse)
            }
            else -> {
                view.hideLoading()
                // A null throwable, or one without a message, shows a null message.
                view.showError((p1 as Throwable?)?.message)
            }
        }
    }
}
