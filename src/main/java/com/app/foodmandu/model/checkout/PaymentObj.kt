package com.app.foodmandu.model.checkout

import com.google.gson.annotations.SerializedName

/** A payment method offered at checkout. */
class PaymentObj(
    @SerializedName("paymentId") val paymentid: Int = 0,
    @SerializedName("name") val name: String? = null
)
