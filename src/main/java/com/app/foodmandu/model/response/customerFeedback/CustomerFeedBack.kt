package com.app.foodmandu.model.response.customerFeedback

import com.google.gson.annotations.SerializedName

/** General feedback to the service, not tied to an order. */
class CustomerFeedBack(
    @SerializedName("message") var message: String?,
)
