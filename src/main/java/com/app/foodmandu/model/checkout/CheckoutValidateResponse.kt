/*
 * Every figure defaults to 0.0 and is taken as the server computed it; total is not recomputed
 * here from the other fields. unavailableItems starts empty, so an omitted key reads as no
 * unavailable lines.
 */
package com.app.foodmandu.model.checkout

import com.google.gson.annotations.SerializedName

/** The server's checkout figures: discount and totals, and the cart lines that can't be ordered now. */
class CheckoutValidateResponse {
    @SerializedName("subTotal")
    var subTotal: Double = 0.0

    @SerializedName("deliveryCharge")
    var deliveryCharge: Double = 0.0

    @SerializedName("discount")
    var discount: Double = 0.0

    @SerializedName("riderTip")
    var riderTip: Double = 0.0

    @SerializedName("total")
    var total: Double = 0.0

    @SerializedName("unavailableItems")
    var unavailableItems: List<String> = emptyList()
}
