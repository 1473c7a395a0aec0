package com.app.foodmandu.model.restaurant.storeProduct

import com.google.gson.annotations.SerializedName

/** What a store's filter sheet offers: its sort keys, its brands and the title of its toggle. */
data class StoreFilterResponse(
    @SerializedName("sorts") val sorts: List<StoreSortItem>? = null,
    @SerializedName("brands") val brands: List<StoreBrandItem>? = null,
    @SerializedName("toggleTitle") val toggleTitle: String? = null
)
