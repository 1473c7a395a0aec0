/*
 * The delivery details of an order, serialized by Gson under the names in the annotations. All
 * values are fixed when it is built except deliverydays, which can be set later. The coordinates
 * are plain Doubles, so they always carry a number; for a missing point that number is 0.0.
 * Spellings such as "organisation" must match what the server expects.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** Who receives an order, where, and when: built from the chosen address and delivery slot at checkout. */
class CartUserDetail(
    @SerializedName("shippingAddressId") val shippingAddressId: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("organisation") val organisation: String?,
    @SerializedName("userAddress") val userAddress: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("addressDirection") val addressDirection: String?,
    @SerializedName("phone1") val phone1: String?,
    @SerializedName("phone2") val phone2: String?,
    @SerializedName("deliveryDate") val deliveryDate: String?,
    @SerializedName("timeSlotName") val timeSlotName: String?,
    @SerializedName("timeSlotValue") val timeSlotValue: String?,
    @SerializedName("houseNumber") val houseNumber: String?,
    @SerializedName("landmark") val landmark: String?,
    @SerializedName("instructions") val instructions: String?,
    @SerializedName("addressTitle") val addressTitle: String?,
    @SerializedName("deliveryDateName") val deliveryDateName: String?
) {
    /**
     * Outside the constructor, so it starts as null and is set only by code that assigns it after
     * building the detail.
     */
    @SerializedName("deliverydays")
    var deliverydays: String? = null
}
