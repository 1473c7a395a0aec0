package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/** Opening hours of a vendor and whether it is open now. */
data class VendorTiming(
    @SerializedName("vendorId") val vendorId: Int? = null,
    @SerializedName("openingTime") val openingTime: String? = null,
    @SerializedName("closingTime") val closingTime: String? = null,
    @SerializedName("isOpen") val isOpen: Boolean = false
)
