package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/** Where a store promo points: a search keyword, a product, a category or a web address. */
data class StorePromoLink(
    @SerializedName("keyword") val keyword: String? = null,
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("categoryId") val categoryId: Int? = null,
    @SerializedName("url") val url: String? = null
)
