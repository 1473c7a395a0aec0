/*
 * View contract for the order-history filter: it receives the previously ordered vendors, or an
 * error message that may be null.
 */
package com.app.foodmandu.mvpArch.feature.orderHistoryFilter

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.PreviousOrderVendor

interface OrderHistoryFilterView : BaseView {

    fun showVendors(vendors: List<PreviousOrderVendor>)

    fun showErrorMessage(message: String?)
}
