/*
 * One vendor for the order-history filter. A missing vendorId stays 0.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** A vendor the user has ordered from before (the order-history filter lists them). */
class PreviousOrderVendor {
    @SerializedName("vendorId")
    var vendorId: Int = 0

    @SerializedName("vendorName")
    var vendorName: String? = null
}
