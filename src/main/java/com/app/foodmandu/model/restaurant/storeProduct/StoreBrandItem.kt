package com.app.foodmandu.model.restaurant.storeProduct

import com.google.gson.annotations.SerializedName

/** A brand sold in a store: a banner in the product list and a choice in the filter sheet. */
data class StoreBrandItem(
    @SerializedName("brandId") val brandId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null
)
