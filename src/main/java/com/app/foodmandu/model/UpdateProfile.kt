package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** The profile edits sent to the server. */
class UpdateProfile(
    @SerializedName("fullName") var fullName: String?,
    @SerializedName("mobile") var mobile: String?,
    @SerializedName("firstName") var firstName: String?,
    @SerializedName("lastName") var lastName: String?,
)
