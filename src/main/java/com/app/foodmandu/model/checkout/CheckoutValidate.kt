package com.app.foodmandu.model.checkout

import com.google.gson.annotations.SerializedName

/** What the server checks before an order: the cart, the address, and a voucher to apply. */
class CheckoutValidate(
    @SerializedName("shoppingCartId") val shoppingCartId: Int?,
    @SerializedName("vendorId") val vendorId: Int?,
    @SerializedName("addressId") val addressId: Int?,
    @SerializedName("voucherCode") val voucherCode: String?,
    @SerializedName("riderTip") val riderTip: Double?
)
