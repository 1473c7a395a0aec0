/*
 * cityId and the coordinates have primitive defaults, so a missing value reads as 0 or 0.0 rather
 * than null.
 */
package com.app.foodmandu.model.response

import com.google.gson.annotations.SerializedName

/** A city the app serves, with its centre. */
class GetCityResponse {
    @SerializedName("cityId")
    var cityId: Int = 0

    @SerializedName("cityName")
    var cityName: String? = null

    @SerializedName("latitude")
    var latitude: Double = 0.0

    @SerializedName("longitude")
    var longitude: Double = 0.0
}
