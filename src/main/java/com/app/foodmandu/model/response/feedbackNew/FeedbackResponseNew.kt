/*
 * alreadyGiven reads false and orderId reads 0 when their keys are missing, so an omitted flag
 * looks like feedback not yet given.
 */
package com.app.foodmandu.model.response.feedbackNew

import com.google.gson.annotations.SerializedName

/** The feedback form of one order. */
class FeedbackResponseNew {
    @SerializedName("orderId")
    var orderId: Int = 0

    @SerializedName("vendorName")
    var vendorName: String? = null

    @SerializedName("question")
    var question: String? = null

    @SerializedName("alreadyGiven")
    var alreadyGiven: Boolean = false
}
