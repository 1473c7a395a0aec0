package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/** A restaurant as its detail screen shows it. */
data class RestaurantDetail(
    @SerializedName("vendorId") val vendorId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("phoneNumbers") val phoneNumbers: ArrayList<String>? = null,
    @SerializedName("messages") val messages: ArrayList<String>? = null,
    @SerializedName("isFavourite") val isFavourite: Boolean = false,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null
)
