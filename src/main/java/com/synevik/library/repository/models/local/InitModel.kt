/*
 * Holds an organization name, numeric id and secret that Gson fills from the matching JSON keys.
 */
package com.synevik.library.repository.models.local

import com.google.gson.annotations.SerializedName

data class InitModel(

    @SerializedName("organization")
    val organization: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("secret")
    val secret: String

)
