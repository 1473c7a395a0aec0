package com.app.foodmandu.model.restaurant.storeProduct

import com.google.gson.annotations.SerializedName

/** A store's product category. */
data class CategoriesItem(
    @SerializedName("categoryId") val categoryId: Int? = null,
    @SerializedName("name") val name: String? = null
)
