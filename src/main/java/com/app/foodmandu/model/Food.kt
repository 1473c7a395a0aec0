/*
 * Every constructor parameter has a default, so Kotlin gives Gson a no-argument constructor, and
 * missing keys keep these defaults.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** A product of a vendor as the cart shows it. */
class Food(
    @SerializedName("foodId") var foodId: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("quantity") var quantity: Float = 0f
) {
    /**
     * Not a constructor parameter, so it can be set only after the object is built. It defaults to
     * false.
     */
    @SerializedName("isFavourite")
    var isFavourite: Boolean = false
}
