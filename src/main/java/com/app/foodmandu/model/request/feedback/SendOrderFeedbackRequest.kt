package com.app.foodmandu.model.request.feedback

import com.google.gson.annotations.SerializedName

/** The user's rating and comment on one order. */
class SendOrderFeedbackRequest(
    @SerializedName("orderId") var orderId: Int,
    @SerializedName("rating") var rating: Int,
    @SerializedName("comment") var comment: String?,
)
