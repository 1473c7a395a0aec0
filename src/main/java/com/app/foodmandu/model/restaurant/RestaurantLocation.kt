package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/** How far a restaurant is from the user and whether it delivers there. */
data class RestaurantLocation(
    @SerializedName("vendorId") val vendorId: Int? = null,
    @SerializedName("distanceKm") val distanceKm: Double? = null,
    @SerializedName("deliverable") val deliverable: Boolean = false
)
