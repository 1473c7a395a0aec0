/*
 * isServing defaults to false, so a response without that key reads as a city that is not served.
 */
package com.app.foodmandu.model.response.home

import com.google.gson.annotations.SerializedName

/** Whether the city at the user's location is served, and the message for the user. */
class CityStatus {
    @SerializedName("cityName")
    var cityName: String? = null

    @SerializedName("isServing")
    var isServing: Boolean = false

    @SerializedName("message")
    var message: String? = null
}
