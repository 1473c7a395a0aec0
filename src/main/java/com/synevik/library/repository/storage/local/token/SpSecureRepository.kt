/*
 * Stores the SDK's tokens and set-up JSON as plain string preferences under four keys. Every
 * getter reads the preferences afresh, and only token and initData can be written through this
 * class.
 */
package com.synevik.library.repository.storage.local.token

import android.content.SharedPreferences
import com.google.gson.Gson

class SpSecureRepository(
    private val preferences: SharedPreferences,
    gson: Gson
) : SecureRepository {

    /**
     * apply() writes to disk in the background but updates the in-memory copy at once, so the next
     * read sees the new value. Writing null removes the key.
     */
    override var token: String?
        get() = preferences.getString(KEY_TOKEN, null)
        set(value) = preferences.edit().putString(KEY_TOKEN, value).apply()

    override val registrationKey: String?
        get() = preferences.getString(KEY_REGISTRATION, null)

    override val kbToken: String?
        get() = preferences.getString(KEY_KB_TOKEN, null)

    override var initData: String?
        get() = preferences.getString(KEY_INIT, null)
        set(value) = preferences.edit().putString(KEY_INIT, value).apply()

    private companion object {
        const val KEY_INIT = "init_data"
        const val KEY_TOKEN = "token"
        const val KEY_REGISTRATION = "registration_key"
        const val KEY_KB_TOKEN = "kb_token"
    }
}
