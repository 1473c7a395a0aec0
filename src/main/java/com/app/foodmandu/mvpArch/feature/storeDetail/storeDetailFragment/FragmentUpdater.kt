/*
 * Handles a success whose view call needs one boolean that was known before the request ran, kept
 * in flag rather than taken from the response.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse

/**
 * Successes on the revamp store fragment with the flag fixed at the start: 0 the filtered products
 * (flag: logged in), 1 a category's products (flag: added after the shown ones), 2 a favourite saved
 * (flag: added).
 */
class FragmentUpdater(private val view: StoreDetailRevampFragmentView, private val flag: Boolean, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 hides the progress indicator and kind 1 the loading one; any other kind
                // hides neither.
                view.hideProgress()
                view.showProducts(p1 as StoreProductResponse, flag)
            }
            1 -> {
                view.hideLoading()
                view.showCategoryProducts(p1 as StoreProductResponse, flag)
            }
            else -> view.onFavouriteUpdated(flag)
        }
    }
}
