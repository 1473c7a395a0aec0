package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/** One vendor found by the host search. */
data class HostSearchResult(
    @SerializedName("vendorId") val vendorId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null
)
