/*
 * One cart line as Gson reads it. quantity is a Float, so fractional amounts survive. price,
 * quantity and isFavourite fall back to 0 or false when missing, while the ids stay null.
 */
package com.app.foodmandu.model.response.shoppingCarts

import com.google.gson.annotations.SerializedName

/** One line of a cart. */
class ShoppingCartItem {
    @SerializedName("shoppingCartItemId")
    var shoppingCartItemId: Int? = null

    @SerializedName("productId")
    var productId: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("quantity")
    var quantity: Float = 0f

    @SerializedName("price")
    var price: Double = 0.0

    @SerializedName("isFavourite")
    var isFavourite: Boolean = false
}
