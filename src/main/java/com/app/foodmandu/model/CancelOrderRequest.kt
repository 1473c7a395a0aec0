package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** Stops a recurring order. */
class CancelOrderRequest(
    @SerializedName("orderId") var orderId: Int,
    @SerializedName("reason") var reason: String?,
)
