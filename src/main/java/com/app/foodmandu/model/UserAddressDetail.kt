/*
 * Read from JSON only and not stored. Its keys differ from UserAddress (shippingAddressId as text,
 * organisation spelled with s, a nested location object), so the two can't be parsed from the same
 * payload.
 */
package com.app.foodmandu.model

import com.app.foodmandu.model.event.UserLocationData
import com.google.gson.annotations.SerializedName

/** A saved delivery address of the user. */
class UserAddressDetail {
    @SerializedName("shippingAddressId")
    var shippingAddressId: String? = null

    @SerializedName("addressTitle")
    var addressTitle: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("organisation")
    var organisation: String? = null

    @SerializedName("addressDirection")
    var addressDirection: String? = null

    @SerializedName("phone1")
    var phone1: String? = null

    @SerializedName("phone2")
    var phone2: String? = null

    /**
     * The location object's keys have to match UserLocationData's field names, because that class
     * has no SerializedName annotations.
     */
    @SerializedName("location")
    var userLocationData: UserLocationData? = null
}
