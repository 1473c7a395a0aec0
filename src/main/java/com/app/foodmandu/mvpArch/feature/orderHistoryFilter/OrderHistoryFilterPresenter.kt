/*
 * Loads the vendors for the filter screen, only while a view is attached. It shows progress, gets
 * a token from createSingle, and chains the repository's previously-ordered-vendors call. On
 * either outcome it hides progress, then shows the vendor list or the error message.
 */
package com.app.foodmandu.mvpArch.feature.orderHistoryFilter

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.PreviousOrderVendor
import com.app.foodmandu.mvpArch.feature.repository.OrderHistoryFilterRepository
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver

/** The vendors the user has ordered from, to filter the order history by. */
class OrderHistoryFilterPresenter : BasePresenter() {

    @JvmField
    val repository = OrderHistoryFilterRepository()

    fun loadVendors() = ifViewAttached { view ->
        val filterView = view as OrderHistoryFilterView
        filterView.showLoading()
        createSingle().flatMap { repository.getPreviouslyOrderedVendors(it, compositeDisposable) }.applySchedulers()?.let { single ->
            val observer = ConsumerSingleObserver<Any?>({
                filterView.hideLoading()
                @Suppress("UNCHECKED_CAST")
                filterView.showVendors(it as List<PreviousOrderVendor>)
            }, {
                filterView.hideLoading()
                filterView.showErrorMessage(it.message)
            })
            single.subscribe(observer)
            // The observer is held in the presenter's disposable container so the request is
            // cancelled along with it. Nothing runs if applySchedulers returns null.
            compositeDisposable?.add(observer)
        }
    }
}
