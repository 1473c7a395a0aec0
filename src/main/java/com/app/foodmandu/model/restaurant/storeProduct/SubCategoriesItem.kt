package com.app.foodmandu.model.restaurant.storeProduct

import com.google.gson.annotations.SerializedName

/** A sub-category of a store category. */
data class SubCategoriesItem(
    @SerializedName("subCategoryId") val subCategoryId: Int? = null,
    @SerializedName("categoryId") val categoryId: Int? = null,
    @SerializedName("name") val name: String? = null
)
