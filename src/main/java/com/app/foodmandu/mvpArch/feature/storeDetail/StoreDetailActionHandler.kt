/*
 * Adapts a one-argument callback into actions on the store detail activity, and the constructor's
 * kind decides how the argument is read. Kind 0 reads a promo link and follows the first usable
 * target: a keyword, then a product inside a category, then a category alone, then a URL. Kinds 1
 * and 2 wrap an integer in an OrderHistoryViewAction and run it through the activity's presenter.
 * Kind 3 reports a missing connection when given true, and any other kind selects a category by
 * id.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.view.View
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryViewAction
import com.app.foodmandu.model.restaurant.StorePromoLink
import com.app.foodmandu.util.routes.Routes

class StoreDetailActionHandler(private val activity: StoreDetailRevampActivity, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast accepts null, and a null link fails every check below, so nothing
                // happens.
                val storePromoLink = p1 as StorePromoLink?
                if (!storePromoLink?.keyword.isNullOrEmpty()) {
                    activity.openKeyword(storePromoLink?.keyword)
                } else if (storePromoLink?.categoryId != null && storePromoLink.productId != null) {
                    // The product id and openProductOnLoad are stored on the activity before the
                    // category is selected or shown, so they are already in place when either call
                    // runs.
                    activity.selectedProductId = storePromoLink.productId
                    activity.openProductOnLoad = true
                    // The category id is compared as a string because selectedCategoryId holds
                    // one. For example, category 42 matches a selected "42" and is selected
                    // directly; otherwise its index is looked up and shown as a sub-category.
                    if (storePromoLink.categoryId.toString() == activity.selectedCategoryId)
                        activity.selectCategory(storePromoLink.categoryId)
                    else
                        activity.showSubCategory(
                            activity.findCategoryIndex(
                                storePromoLink.categoryId
                            )
                        )
                } else if (storePromoLink?.categoryId != null)
                    // This branch is reached when the link has a category but no product, so it
                    // only moves to that category and flags no product to open.
                    activity.showSubCategory(
                        activity.findCategoryIndex(
                            storePromoLink.categoryId
                        )
                    )
                else if (!storePromoLink?.url.isNullOrEmpty()) {
                    // This is the last option: a link with no keyword, no category and an empty
                    // URL does nothing.
                    Routes.openUrl(
                        activity,
                        null,
                        storePromoLink?.url,
                        ""
                    )
                }
            }
            1 -> {
                // Kinds 1 and 2 build the same action except for the third argument, which is true
                // here and false under kind 2.
                val i = p1 as Int?
                with(activity) {
                    (presenter as StoreDetailRevampPresenter).runAction(
                        OrderHistoryViewAction(
                            presenter as StoreDetailRevampPresenter,
                            i,
                            true,
                            2
                        )
                    )
                }
            }
            2 -> {
                val i = p1 as Int?
                with(activity) {
                    (presenter as StoreDetailRevampPresenter).runAction(
                        OrderHistoryViewAction(
                            presenter as StoreDetailRevampPresenter,
                            i,
                            false,
                            2
                        )
                    )
                }
            }
            3 -> {
                // This is a non-null cast, so a null argument throws here, while false leaves the
                // screen unchanged.
                val error = p1 as Boolean
                if (error) {
                    activity.binding?.progressView?.visibility = View.GONE
                    activity.showError(R.string.error_no_internet)
                }
            }
            else -> {
                // Every kind not matched above treats the argument as a nullable category id.
                val id = p1 as Int?
                activity.selectCategory(id)
            }
        }
    }
}
