package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/** Whether a vendor takes orders now. */
data class VendorAvailability(
    @SerializedName("vendorId") val vendorId: Int? = null,
    @SerializedName("isAvailable") val isAvailable: Boolean = false,
    @SerializedName("message") val message: String? = null
)
