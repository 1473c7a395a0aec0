package com.app.foodmandu.model.restaurant.storeProduct

import com.app.foodmandu.model.restaurant.StorePromoBanner
import com.google.gson.annotations.SerializedName

/** A store's page of products, with its categories, sub-categories and promo banners. */
data class StoreProductResponse(
    @SerializedName("storeId") val storeId: Int? = null,
    @SerializedName("storeName") val storeName: String? = null,
    @SerializedName("categories") val categories: List<CategoriesItem>? = null,
    @SerializedName("subCategories") val subCategories: List<SubCategoriesItem>? = null,
    @SerializedName("promoBanners") val promoBanners: List<StorePromoBanner>? = null,
    @SerializedName("products") val products: List<StoreProductsItem>? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("totalPages") val totalPages: Int? = null
)
