/*
 * vendors starts empty, so a missing key yields no vendors; a HomeVendor without vendorId reads as
 * 0.
 */
package com.app.foodmandu.model.response.home

import com.google.gson.annotations.SerializedName

/** The home feed: the vendors near the user's location. */
class HomeResponse {
    @SerializedName("vendors")
    var vendors: List<HomeVendor> = emptyList()

    class HomeVendor {
        @SerializedName("vendorId")
        var vendorId: Int = 0

        @SerializedName("name")
        var name: String? = null
    }
}
