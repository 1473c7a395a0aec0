/*
 * Runs the three feedback requests through one helper, request, which acts only when a view is
 * attached. The helper shows loading, gets a token from createSingle and feeds it to the
 * repository call. On success it hides loading and passes the cast result to the view; on error it
 * hides loading and shows the error's message. Subscriptions go into the presenter's disposable
 * container, so they end along with it.
 */
package com.app.foodmandu.mvpArch.feature.orderFeedback

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.request.feedback.SendOrderFeedbackRequest
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.customerFeedback.CustomerFeedBack
import com.app.foodmandu.model.response.feedbackNew.FeedbackResponseNew
import com.app.foodmandu.mvpArch.feature.repository.SendFeedbackRepository
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver

/** An order's feedback form and answer, or general feedback when there is no order. */
class OrderFeedbackPresenter : BasePresenter() {

    @JvmField
    val repository = SendFeedbackRepository()

    /**
     * The order id is sent to the repository as a string.
     */
    fun loadFeedbackForm(orderId: Int) = request({ repository.getOrderFeedback(it, orderId.toString(), compositeDisposable) }) { view, value ->
        view.showFeedbackForm(value as FeedbackResponseNew)
    }

    /**
     * A null result still reaches the view, as a null message.
     */
    fun sendOrderFeedback(request: SendOrderFeedbackRequest) = request({ repository.sendOrderFeedback(it, request, compositeDisposable) }) { view, value ->
        view.onFeedbackSent((value as GeneralSuccessResponse?)?.message)
    }

    fun sendCustomerFeedback(feedback: CustomerFeedBack) = request({ repository.sendCustomerFeedback(it, feedback, compositeDisposable) }) { view, value ->
        view.onFeedbackSent((value as GeneralSuccessResponse?)?.message)
    }

    private fun request(build: (String) -> Single<Any?>, onSuccess: (OrderFeedbackView, Any?) -> Unit) = ifViewAttached { view ->
        val feedbackView = view as OrderFeedbackView
        feedbackView.showLoading()
        // The ?.let means nothing is subscribed when applySchedulers returns null.
        createSingle().flatMap { build(it) }.applySchedulers()?.let { single ->
            val observer = ConsumerSingleObserver<Any?>({
                feedbackView.hideLoading()
                onSuccess(feedbackView, it)
            }, {
                feedbackView.hideLoading()
                feedbackView.showErrorMessage(it.message)
            })
            single.subscribe(observer)
            // Adding the observer lets the presenter dispose a pending request along with its
            // container.
            compositeDisposable?.add(observer)
        }
    }
}
