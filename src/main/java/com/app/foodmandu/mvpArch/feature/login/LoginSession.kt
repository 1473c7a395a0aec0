package com.app.foodmandu.mvpArch.feature.login

import com.activeandroid.query.Delete
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.util.prefs.Prefs
import com.google.gson.Gson

/** The stored session: the access token (a guest's or a user's), its expiry and the social account. */
object LoginSession {

    private const val LOGGED_IN = "key_prefs_logged_in"
    private const val EXPIRES_AT = "key_prefs_token_expires_at"
    private const val SOCIAL_LOGIN = "key_prefs_social_login"

    fun token(): String = Prefs.getString(Prefs.ACCESS_TOKEN, "") ?: ""

    fun isLoggedIn(): Boolean = token().isNotEmpty() && Prefs.getBoolean(LOGGED_IN, false)

    /** A token is stored and its expiry, when known, has not passed. */
    fun hasValidToken(): Boolean {
        val expiresAt = Prefs.getString(EXPIRES_AT, null)?.toLongOrNull()
        return token().isNotEmpty() && (expiresAt == null || System.currentTimeMillis() < expiresAt)
    }

    fun saveToken(accessToken: String, expiresInSeconds: Long?, user: Boolean) {
        Prefs.putString(Prefs.ACCESS_TOKEN, "Bearer $accessToken")
        Prefs.putString(EXPIRES_AT, expiresInSeconds?.let { (System.currentTimeMillis() + it * 1000).toString() })
        Prefs.putBoolean(LOGGED_IN, user)
    }

    /** A user logged in; a social account is kept to log in with again from the splash screen. */
    fun saveLogin(response: LoginResponseDto, socialLogin: SocialLogin?) {
        saveToken(response.accessToken ?: "", response.expiresIn, true)
        if (socialLogin != null) Prefs.putString(SOCIAL_LOGIN, Gson().toJson(socialLogin))
    }

    fun storedSocialLogin(): SocialLogin? =
        Prefs.getString(SOCIAL_LOGIN, null)?.let { Gson().fromJson(it, SocialLogin::class.java) }

    fun clear() {
        Prefs.remove(Prefs.ACCESS_TOKEN)
        Prefs.remove(EXPIRES_AT)
        Prefs.remove(LOGGED_IN)
        Prefs.remove(SOCIAL_LOGIN)
        Delete().from(UserInfo::class.java).execute<UserInfo>()
    }
}
