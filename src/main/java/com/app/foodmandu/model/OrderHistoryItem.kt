/*
 * One line of a past order. A missing quantity or price stays 0.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** One line of a past order. */
class OrderHistoryItem {
    @SerializedName("productId")
    var productId: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("quantity")
    var quantity: Int = 0

    @SerializedName("price")
    var price: Double = 0.0
}
