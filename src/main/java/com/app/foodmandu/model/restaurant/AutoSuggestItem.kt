package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/** One suggestion while the user types in a store search. */
data class AutoSuggestItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("productId") val productId: Int? = null
)
