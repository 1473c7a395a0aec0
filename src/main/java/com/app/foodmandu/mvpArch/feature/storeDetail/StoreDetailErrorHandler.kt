/*
 * Result handler of the revamp screen that carries a boolean fixed when the request began and
 * passes it on with the result. The category path hides the loading view, the filtered path hides
 * the progress, and the favourite path touches no indicator.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse

/**
 * Successes on the revamp screen, each with the flag fixed when the request started: kind 0 a
 * category's products (flag: added after the shown ones), 1 the filtered products (flag: logged
 * in), 2 a favourite saved (flag: added).
 */
class StoreDetailErrorHandler(private val view: StoreDetailRevampView, private val flag: Boolean, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                view.hideLoading()
                view.showCategoryProducts(p1 as StoreProductResponse, flag)
            }
            1 -> {
                view.hideProgress()
                view.showProducts(p1 as StoreProductResponse, flag)
            }
            else -> view.onFavouriteUpdated(flag)
        }
    }
}
