package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/** A promo banner of a store and the link it opens. */
data class StorePromoBanner(
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: StorePromoLink? = null
)
