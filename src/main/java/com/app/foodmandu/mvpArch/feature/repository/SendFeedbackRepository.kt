/*
 * Three lazy Singles, each an ActionSingleTask over the token, one payload and the caller's
 * composite. Kind 26 takes the order id, kind 24 the order-feedback request, and kind 25 the
 * customer feedback. Nothing is requested until a Single is subscribed, and every subscription
 * repeats the request.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.request.feedback.SendOrderFeedbackRequest
import com.app.foodmandu.model.response.customerFeedback.CustomerFeedBack
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** An order's feedback form and answer, and general feedback. */
class SendFeedbackRepository : BaseRepository() {

    fun getOrderFeedback(token: String, orderId: String, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, orderId, disposables, 26))

    /**
     * Kind 24 here sits apart from kind 26 above, though both concern one order.
     */
    fun sendOrderFeedback(token: String, request: SendOrderFeedbackRequest, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, request, disposables, 24))

    fun sendCustomerFeedback(token: String, feedback: CustomerFeedBack, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, feedback, disposables, 25))
}
