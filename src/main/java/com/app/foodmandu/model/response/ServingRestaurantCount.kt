/*
 * count reads 0 when the key is missing, the same as no restaurants.
 */
package com.app.foodmandu.model.response

import com.google.gson.annotations.SerializedName

/** How many restaurants deliver to a location. */
class ServingRestaurantCount {
    @SerializedName("count")
    var count: Int = 0
}
