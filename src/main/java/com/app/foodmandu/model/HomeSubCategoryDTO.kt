/*
 * Gson fills these fields from the JSON keys named in their annotations.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** A vendor row of a category list or of the user's favourite vendors. */
class HomeSubCategoryDTO {
    @SerializedName("vendorId")
    var vendorId: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("address")
    var address: String? = null

    /**
     * Gson fills this Boolean from the "isFavourite" key. If the key is missing it stays false.
     */
    @SerializedName("isFavourite")
    var isFavouriteInt: Boolean = false
}
