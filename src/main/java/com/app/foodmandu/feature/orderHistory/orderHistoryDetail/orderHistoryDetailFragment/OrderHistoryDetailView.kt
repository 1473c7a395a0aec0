/*
 * Callbacks that the order detail presenter drives. The loading indicators come from BaseView, and
 * both message arguments may be null.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.OrderHistory

interface OrderHistoryDetailView : BaseView {

    fun showOrderDetail(order: OrderHistory)

    fun onReorderPlaced(message: String?)

    fun showErrorMessage(message: String?)
}
