/*
 * fields is a flat map from text keys to text values and is empty when absent. amount reads 0.0 if
 * missing, while gateway and transactionId stay null.
 */
package com.app.foodmandu.model.checkout

import com.google.gson.annotations.SerializedName

/** The data a payment gateway's page is opened with, computed by the server from the cart and amount. */
class PaymentRequestData {
    @SerializedName("gateway")
    var gateway: String? = null

    @SerializedName("transactionId")
    var transactionId: String? = null

    @SerializedName("amount")
    var amount: Double = 0.0

    @SerializedName("fields")
    var fields: Map<String, String> = emptyMap()
}
