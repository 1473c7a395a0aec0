/*
 * The user's id arrives under the key id, while LoginResponseDto and UserInfo call it userId, so
 * any copy between them has to map it by hand. All fields stay null when absent.
 */
package com.app.foodmandu.model.response.userinfo

import com.google.gson.annotations.SerializedName

/** The signed-in user's profile as the server gives it. */
class UserInfoResponse {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("userName")
    var userName: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("mobile")
    var mobile: String? = null
}
