package com.app.foodmandu.model.login

import com.google.gson.annotations.SerializedName

/** A login with a social account: the provider, its user id and access token. */
class SocialLoginRequest(
    @SerializedName("provider") var provider: String? = null,
    @SerializedName("providerUserId") var providerUserId: String? = null,
    @SerializedName("accessToken") var accessToken: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("name") var name: String? = null,
)
