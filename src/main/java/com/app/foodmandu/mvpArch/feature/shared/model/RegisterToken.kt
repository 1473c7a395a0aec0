package com.app.foodmandu.mvpArch.feature.shared.model

import com.google.gson.annotations.SerializedName

/** The device's push token and its platform, as the server registers them. */
class RegisterToken(
    @SerializedName("token")
    val token: String,
    @SerializedName("platform")
    val platform: String
)
