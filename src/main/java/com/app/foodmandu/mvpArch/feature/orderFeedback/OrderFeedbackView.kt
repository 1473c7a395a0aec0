/*
 * Feedback screen callbacks besides those of the base view: the loaded form, a confirmation with
 * an optional message, or an error.
 */
package com.app.foodmandu.mvpArch.feature.orderFeedback

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.feedbackNew.FeedbackResponseNew

interface OrderFeedbackView : BaseView {

    fun showFeedbackForm(form: FeedbackResponseNew)

    fun onFeedbackSent(message: String?)

    fun showErrorMessage(message: String?)
}
