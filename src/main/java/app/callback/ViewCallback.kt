/*
 * Ends an order-detail request in error: the progress is hidden, then the failure's message is
 * shown.
 */
package app.callback

import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailView

/**
 * The error step of an order-detail request: the progress goes and the message shows on [view].
 * Kind 0: opening the order's feedback; kind 7: cancelling the recurring order; kind 11: opening
 * the help chat.
 */
class ViewCallback(
    val view: OrderHistoryDetailView,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        view.hideLoading()
        // The value must be a Throwable, or this throws ClassCastException; a null message is
        // passed on as null.
        view.showErrorMessage((value as Throwable).message)
        return Unit
    }
}
