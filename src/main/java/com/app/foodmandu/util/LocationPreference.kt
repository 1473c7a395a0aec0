/*
 * A process-wide holder: a preferences file opened by init, plus two coordinate fields kept only
 * in memory.
 */
package com.app.foodmandu.util

import android.content.Context
import android.content.SharedPreferences

/** The user's last known location; the coordinates are read only once preferences are loaded. */
object LocationPreference {

    @JvmField
    var preferences: SharedPreferences? = null

    @JvmField
    var latitude: String? = null

    @JvmField
    var longitude: String? = null

    @JvmStatic
    fun init(context: Context) {
        // The handle stays null until this runs; calling it again reopens the same file.
        preferences = context.getSharedPreferences("location_preference", Context.MODE_PRIVATE)
    }
}
