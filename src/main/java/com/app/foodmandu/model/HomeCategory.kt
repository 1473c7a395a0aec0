/*
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null instead of failing.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** A home category (restaurants, groceries, ...) as the splash screen loads them. */
class HomeCategory {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("image")
    var image: String? = null
}
