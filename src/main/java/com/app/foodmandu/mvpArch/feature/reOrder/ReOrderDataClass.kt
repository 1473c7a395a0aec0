package com.app.foodmandu.mvpArch.feature.reOrder

import com.google.gson.annotations.SerializedName

/** Places a past order again. */
data class ReOrderDataClass(
    @SerializedName("orderId") val orderId: Int,
    @SerializedName("vendorId") val vendorId: Int,
)
