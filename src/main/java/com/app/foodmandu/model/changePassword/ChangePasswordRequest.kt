/*
 * Carries the old password and the new one typed twice; nothing here checks that the two new
 * values match.
 */
package com.app.foodmandu.model.changePassword

import com.google.gson.annotations.SerializedName

class ChangePasswordRequest(
    @SerializedName("oldPassword") var oldPassword: String?,
    @SerializedName("newPassword") var newPassword: String?,
    @SerializedName("confirmPassword") var confirmPassword: String?,
)
