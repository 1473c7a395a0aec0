package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/** One product found by a store search, a universal search or listed on a store menu. */
data class SearchProduct(
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("vendorId") val vendorId: Int? = null,
    @SerializedName("categoryId") val categoryId: Int? = null
)
