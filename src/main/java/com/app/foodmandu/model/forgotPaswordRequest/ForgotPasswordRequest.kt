/*
 * Sends only the account email to start a password reset.
 */
package com.app.foodmandu.model.forgotPaswordRequest

import com.google.gson.annotations.SerializedName

class ForgotPasswordRequest(
    @SerializedName("email") var email: String?,
)
