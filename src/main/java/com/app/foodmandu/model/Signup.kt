package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** A new account as the sign-up form sends it. */
class Signup(
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("password") var password: String? = null,
)
