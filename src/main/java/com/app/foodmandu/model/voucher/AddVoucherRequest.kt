package com.app.foodmandu.model.voucher

import com.google.gson.annotations.SerializedName

/** Adds a voucher code to the user's vault. */
class AddVoucherRequest(
    @SerializedName("voucherCode") var voucherCode: String?,
)
