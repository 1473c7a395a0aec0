/*
 * The snake_case keys follow an OAuth 2.0 token response, where expires_in counts seconds; userId
 * is an extra camelCase key. All fields stay null when absent.
 */
package com.app.foodmandu.model.login

import com.google.gson.annotations.SerializedName

/** The token answer of a login (user name and password, or a social account). */
class LoginResponseDto {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("token_type")
    var tokenType: String? = null

    @SerializedName("expires_in")
    var expiresIn: Long? = null

    @SerializedName("userId")
    var userId: Int? = null
}
