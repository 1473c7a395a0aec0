/*
 * Runs the order detail's requests. Each chain starts from the stored access token and is turned
 * into a Single by source. It then goes through subscribe, which applies the schedulers, sends
 * failures to hideLoading and showErrorMessage, and keeps the observer in compositeDisposable
 * until destroy. Loading and reordering start only while a view is attached, and the view they
 * captured is called when the result arrives.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import android.content.Context
import androidx.fragment.app.Fragment
import app.callback.ActionCallback
import app.callback.ActionSingleTask
import app.callback.PresenterActionAdapter
import app.callback.TokenQueryFunction
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.CancelOrderRequest
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.VendorAvailability
import com.app.foodmandu.mvpArch.feature.reOrder.ReOrderDataClass
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver

/** One past order: its detail, placing it again, stopping it recurring, its feedback and help chat. */
class OrderHistoryDetailPresenter : BasePresenter() {

    /**
     * One interactor per presenter; the reorder and the detail query reach the server through its
     * repositories.
     */
    @JvmField
    val interactor = OrderHistoryDetailInteractor()

    /**
     * Shows the spinner first. On success the handler hides it and casts the value to OrderHistory
     * before showing it.
     */
    fun loadOrderDetail(orderId: String) = ifViewAttached { view ->
        val detailView = view as OrderHistoryDetailView
        detailView.showLoading()
        // The token is read when the chain is subscribed, and the detail query for orderId is
        // built from it.
        subscribe(createSingle().flatMap { token -> source(TokenQueryFunction(this, orderId, 0).invoke(token)) }, detailView) {
            detailView.hideLoading()
            detailView.showOrderDetail(it as OrderHistory)
        }
    }

    /**
     * Places [order] again: the vendor must take orders now; a cart the device holds for that
     * vendor is cleared first, on the server and then on the device.
     */
    fun reorder(order: OrderHistory, unavailableMessage: String) = ifViewAttached { view ->
        val detailView = view as OrderHistoryDetailView
        detailView.showLoading()
        val vendorId = order.vendorId.toString()
        // The reorder chain: the token, then the vendor's availability, then, if needed, the
        // removal of that vendor's cart, then the reorder post. A null or unavailable answer ends
        // the chain with the server's message, or with unavailableMessage when the answer has
        // none.
        val request = createSingle().flatMap { token ->
            source(TokenQueryFunction(vendorId, this).invoke(token)).flatMap { availability ->
                if ((availability as VendorAvailability?)?.isAvailable != true) {
                    // Failing the Single skips every later step and brings this message to
                    // showErrorMessage through subscribe.
                    Single.error(Throwable(availability?.message ?: unavailableMessage))
                } else if (ShoppingCart.findByRestaurantId(vendorId) != null) {
                    source(TokenQueryFunction(this, vendorId, 2).invoke(token)).flatMap {
                        CartItem.deleteByVendorId(order.vendorId)
                        placeAgain(token, order)
                    }
                } else {
                    // With no stored cart, the order is posted straight away.
                    placeAgain(token, order)
                }
            }
        }
        subscribe(request, detailView) {
            detailView.hideLoading()
            // A null response or message leads to no toast in the fragment.
            detailView.onReorderPlaced((it as GeneralSuccessResponse?)?.message)
        }
    }

    /**
     * Sends the order's id and vendor id as the new order.
     */
    private fun placeAgain(token: String, order: OrderHistory): Single<Any?> =
        interactor.orderRepository.postReorder(token, ReOrderDataClass(order.orderId, order.vendorId), compositeDisposable)

    /** Stops the recurring order [orderId]; the detail reloads when it is done. */
    fun cancelOrder(context: Context, request: CancelOrderRequest, orderId: String) =
        runAction(ActionSingleTask(this, request, context, orderId, 0))

    /** Opens the help chat about [order]. */
    fun openHelpChat(order: OrderHistory, context: Context) = runAction(ActionCallback(this, 0, order, context))

    /** Opens the feedback screen of the order [orderId] from [fragment]. */
    fun openFeedback(orderId: Int, fragment: Fragment) = ifViewAttached(PresenterActionAdapter(this, orderId, fragment, 0))

    /**
     * Lets the untyped results of TokenQueryFunction be chained with flatMap; Single.wrap returns
     * the value itself when it is already a Single.
     */
    @Suppress("UNCHECKED_CAST")
    private fun source(value: Any): Single<Any?> = Single.wrap(value as SingleSource<Any?>)

    private fun subscribe(single: Single<Any?>, view: OrderHistoryDetailView, onSuccess: (Any?) -> Unit) {
        // Schedulers are applied before subscribing; a null result means nothing is subscribed.
        single.applySchedulers()?.let {
            // Success runs the caller's handler, which hides the loading itself. Errors always
            // hide the loading and show the throwable's message, which may be null.
            val observer = ConsumerSingleObserver<Any?>({ value -> onSuccess(value) }, { error ->
                view.hideLoading()
                view.showErrorMessage(error.message)
            })
            it.subscribe(observer)
            // Added after subscribing, so that destroy's clear disposes a request still in flight;
            // ConsumerSingleObserver is itself a Disposable.
            compositeDisposable?.add(observer)
        }
    }
}
