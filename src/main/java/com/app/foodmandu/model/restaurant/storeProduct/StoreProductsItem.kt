package com.app.foodmandu.model.restaurant.storeProduct

import com.google.gson.annotations.SerializedName

/** One row of a store's product list: a product, or (type "BANNER") a carousel of brands. */
data class StoreProductsItem(
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("categoryId") val categoryId: Int? = null,
    @SerializedName("subCategoryId") val subCategoryId: Int? = null,
    @SerializedName("itemType") val itemType: String? = null,
    @SerializedName("isFavourite") var isFavourite: Boolean? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("brandList") val brandList: List<StoreBrandItem>? = null
)
