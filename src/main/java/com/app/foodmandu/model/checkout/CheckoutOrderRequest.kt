package com.app.foodmandu.model.checkout

import com.app.foodmandu.model.CartUserDetail
import com.google.gson.annotations.SerializedName

/** An order to place from the cart of a vendor. */
class CheckoutOrderRequest(
    @SerializedName("vendorId") val vendorId: Int?,
    @SerializedName("shoppingCartId") val shoppingCartId: Int?,
    @SerializedName("orderType") val orderType: String?,
    @SerializedName("paymentId") val paymentId: Int?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("voucherCode") val voucherCode: String?,
    @SerializedName("remarks") val remarks: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("userDetail") val userDetail: CartUserDetail?,
    @SerializedName("itemCount") val itemCount: Int?,
    @SerializedName("deliveryAddress") val deliveryAddress: String?,
    @SerializedName("riderTip") val riderTip: Double?
)
