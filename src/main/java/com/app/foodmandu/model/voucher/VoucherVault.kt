/*
 * Gson fills each field from the JSON key named in its annotation, so code comes from voucherCode;
 * discount and minOrder stay 0.0 when their key is absent.
 */
package com.app.foodmandu.model.voucher

import com.google.gson.annotations.SerializedName

/** A voucher in the user's vault. */
class VoucherVault {
    @SerializedName("voucherCode")
    var code: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("discount")
    var discount: Double = 0.0

    @SerializedName("minOrder")
    var minOrder: Double = 0.0

    @SerializedName("status")
    var status: String? = null

    @SerializedName("expiry")
    var expiry: String? = null
}
