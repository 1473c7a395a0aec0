package com.app.foodmandu.model.restaurant.storeProduct

import com.google.gson.annotations.SerializedName

/** One sort of a store's products ("REL" is the default relevance order). */
data class StoreSortItem(
    @SerializedName("key") val key: String? = null,
    @SerializedName("title") val title: String? = null
)
