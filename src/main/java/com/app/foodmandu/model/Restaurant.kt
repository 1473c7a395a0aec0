package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** The vendor an order goes to. */
class Restaurant(
    @SerializedName("restaurantId") var restaurantId: String? = null
)
