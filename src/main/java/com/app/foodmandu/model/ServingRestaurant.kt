/*
 * Gson fills the fields by key. Without the keys, isServing stays false and restaurantCount stays
 * 0.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** Whether the app delivers at a point, the city there and how many restaurants serve it. */
class ServingRestaurant {
    @SerializedName("isServing")
    var isServing: Boolean = false

    @SerializedName("cityName")
    var cityName: String? = null

    @SerializedName("restaurantCount")
    var restaurantCount: Int = 0
}
