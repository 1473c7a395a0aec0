/*
 * Result handler for a page of products that serves either the revamp activity or its fragment,
 * casting the view by kind.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentView

/**
 * A page of products arrived: kind 0 on the revamp screen, 1 on the revamp fragment. The page goes
 * after the [count] products already shown; the progress hides only if the page showed it.
 */
class StoreDetailLoader(private val kind: Int, private val view: BaseView, private val count: Int?, private val showProgress: Boolean) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Only a page that showed the progress hides it, so a silent page load leaves another
        // request's indicator alone.
        if (showProgress) {
            view.hideProgress()
        }
        when (kind) {
            // A null count inserts at 0, the top of the list.
            0 -> (view as StoreDetailRevampView).appendProducts(p1 as StoreProductResponse, count ?: 0)
            else -> (view as StoreDetailRevampFragmentView).appendProducts(p1 as StoreProductResponse, count ?: 0)
        }
    }
}
