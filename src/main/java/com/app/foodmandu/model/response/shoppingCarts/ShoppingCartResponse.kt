/*
 * Holds the server's cart with its money figures already computed; nothing here sums the items
 * into subTotal or total. Each figure reads 0.0 when absent, and items starts empty, so a missing
 * key shows as an empty cart.
 */
package com.app.foodmandu.model.response.shoppingCarts

import com.google.gson.annotations.SerializedName

/** The user's cart at one vendor, as the server holds it. */
class ShoppingCartResponse {
    @SerializedName("shoppingCartId")
    var shoppingCartId: Int? = null

    @SerializedName("vendorId")
    var vendorId: Int? = null

    @SerializedName("items")
    var items: List<ShoppingCartItem> = emptyList()

    @SerializedName("subTotal")
    var subTotal: Double = 0.0

    @SerializedName("deliveryCharge")
    var deliveryCharge: Double = 0.0

    @SerializedName("riderTip")
    var riderTip: Double = 0.0

    @SerializedName("discount")
    var discount: Double = 0.0

    @SerializedName("total")
    var total: Double = 0.0
}
