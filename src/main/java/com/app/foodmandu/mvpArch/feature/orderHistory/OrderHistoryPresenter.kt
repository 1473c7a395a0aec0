/*
 * Loading the list and bookmarking both show progress and then share request. That helper gets a
 * token from createSingle, chains the repository call built from it, and sends the result to a
 * success lambda and any error to an OrderHistoryResultHandler. Favourite changes instead go
 * through an OrderHistoryViewAction, built from the flag, this presenter and the vendor id.
 * favouriteRequest exposes the matching repository call publicly.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.repository.OrderHistoryRepository
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver

/** The order history list, the vendor favourite of an order, and order bookmarks. */
class OrderHistoryPresenter : BasePresenter() {

    @JvmField
    val repository = OrderHistoryRepository()

    /** [vendorId] null lists every order. */
    fun loadOrders(vendorId: Int?) = ifViewAttached { view ->
        val orderView = view as OrderHistoryView
        orderView.showLoading()
        // On success this lambda hides progress and shows the list; failures go to
        // OrderHistoryResultHandler inside request.
        request({ token -> repository.getOrderHistory(token, vendorId, compositeDisposable) }, orderView) {
            orderView.hideLoading()
            @Suppress("UNCHECKED_CAST")
            orderView.showOrders(it as List<OrderHistory>)
        }
    }

    /** Adds ([add]) or removes the vendor [vendorId] of an order from the favourites. */
    fun updateFavourite(add: Boolean, vendorId: String) = ifViewAttached(OrderHistoryViewAction(add, this, vendorId))

    /** The token → the favourite request of [updateFavourite]. */
    fun favouriteRequest(token: String, vendorId: String?, action: String): Single<Any?> =
        repository.updateFavourite(token, vendorId, action, compositeDisposable)

    /** Bookmarks the order, or takes its bookmark off. */
    fun bookmarkOrder(order: OrderHistory) = ifViewAttached { view ->
        val orderView = view as OrderHistoryView
        orderView.showLoading()
        // Sends the opposite of the current flag as text. For example, an order that is not
        // bookmarked sends "true".
        val bookmark = (!order.isBookmarked).toString()
        request({ token -> repository.doOrderBookmark(token, bookmark, order.orderId.toString(), compositeDisposable) }, orderView) {
            orderView.hideLoading()
            orderView.onBookmarkUpdated(it as GeneralSuccessResponse)
        }
    }

    /** The token, then [build]'s request; its result goes to [onSuccess], its error to the view. */
    private fun request(build: (String) -> Single<Any?>, view: OrderHistoryView, onSuccess: (Any?) -> Unit) {
        // Nothing is subscribed when applySchedulers returns null.
        createSingle().flatMap { build(it) }.applySchedulers()?.let { single ->
            val error = OrderHistoryResultHandler(view, 2)
            val observer = ConsumerSingleObserver<Any?>({ onSuccess(it) }, { error.invoke(it) })
            single.subscribe(observer)
            // Adding the observer to the presenter's disposables ends the request when they are
            // disposed.
            compositeDisposable?.add(observer)
        }
    }
}
