package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/** One customer's rating of a vendor. */
data class VendorRating(
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("imageUrls") val imageUrls: List<String>? = null
)
