/*
 * Both fields stay null when the server omits them, so check orderId before using it.
 */
package com.app.foodmandu.model.checkout

import com.google.gson.annotations.SerializedName

/** The order the server placed. */
class CheckoutOrderResponse {
    @SerializedName("orderId")
    var orderId: Int? = null

    @SerializedName("status")
    var status: String? = null
}
