package com.app.foodmandu.model

/** The social account the user signed in with (provider and its user), kept to log in again. */
class SocialLogin(
    var provider: String? = null,
    var providerUserId: String? = null,
    var email: String? = null,
    var name: String? = null,
)
