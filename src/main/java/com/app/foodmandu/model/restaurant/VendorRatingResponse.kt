package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/** A vendor's ratings and their average. */
data class VendorRatingResponse(
    @SerializedName("vendorId") val vendorId: Int? = null,
    @SerializedName("averageRating") val averageRating: Double? = null,
    @SerializedName("ratings") val ratings: List<VendorRating>? = null
)
