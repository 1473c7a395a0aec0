/*
 * Remembers a single flag through Prefs; it reads false until set.
 */
package com.app.foodmandu.util.prefs

object PrefUtils {

    private const val LOCATION_PROMPTED = "key_location_prompted"

    /**
     * The write is dropped if Prefs has not been initialised yet.
     */
    @JvmStatic
    fun setLocationPrompted(prompted: Boolean) = Prefs.putBoolean(LOCATION_PROMPTED, prompted)

    @JvmStatic
    fun isLocationPrompted() = Prefs.getBoolean(LOCATION_PROMPTED, false)
}
