/*
 * Gson fills this from the checkout delivery answer. The lists start empty, so a missing key
 * leaves an empty list, but Gson still writes an explicit JSON null over them. hasDeliveryDays
 * stays false when absent.
 */
package com.app.foodmandu.model.checkout

import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.model.deliveryDateTime.AvailableDate
import com.google.gson.annotations.SerializedName

/** Where and when a vendor can deliver to the user: the saved addresses, the days with their slots. */
class CheckoutDeliveryResponse {
    @SerializedName("addresses")
    var addresses: List<UserAddressDetail> = emptyList()

    @SerializedName("availableDates")
    var availableDates: List<AvailableDate> = emptyList()

    @SerializedName("deliveryInfo")
    var deliveryInfo: String? = null

    @SerializedName("hasDeliveryDays")
    var hasDeliveryDays: Boolean = false
}
