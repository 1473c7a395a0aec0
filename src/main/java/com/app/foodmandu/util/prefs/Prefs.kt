/*
 * Every read and write goes through one nullable handle that init sets. Before init, reads return
 * the given default and writes are dropped.
 */
package com.app.foodmandu.util.prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's key-value store (one SharedPreferences file), opened by the Application. */
object Prefs {

    const val ACCESS_TOKEN = "key_prefs_access_token"

    private var preferences: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        // The file is named after the package, so a second init reopens the same file.
        preferences = context.getSharedPreferences(context.packageName + "_prefs", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getString(key: String, default: String?): String? = preferences?.getString(key, default) ?: default

    @JvmStatic
    fun putString(key: String, value: String?) {
        // apply updates memory at once and writes to disk in the background; a null value removes
        // the key.
        preferences?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = preferences?.getBoolean(key, default) ?: default

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    @JvmStatic
    fun remove(key: String) {
        preferences?.edit()?.remove(key)?.apply()
    }
}
