/*
 * Sends a classic store fragment result to its view by kind. Every kind first hides an indicator:
 * the products kind hides the progress one, and all others hide the loading one.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse

/** Results on the store fragment: 0 the store, 3 the products, 7 the cart; 1, 2, 4 and 8 errors. */
class FragmentViewConsumer(private val view: StoreDetailFragmentView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                view.hideLoading()
                view.showStore(p1 as StoreProductResponse)
            }
            3 -> {
                view.hideProgress()
                view.showProducts(p1 as StoreProductResponse)
            }
            7 -> {
                view.hideLoading()
                view.showCart(p1)
            }
            else -> {
                view.hideLoading()
                view.showError((p1 as Throwable?)?.message)
            }
        }
    }
}
