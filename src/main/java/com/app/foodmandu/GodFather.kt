/*
 * Runs once per process as the Application. onCreate publishes the instance, then initialises the
 * preference stores, ActiveAndroid and the SDK in that order, and finally reads a cached device
 * location. homeCategories is mutable state that any holder of instance can read or replace.
 */
package com.app.foodmandu

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.location.LocationManager
import app.api.KoinModuleLambda
import com.activeandroid.ActiveAndroid
import com.app.foodmandu.model.HomeCategory
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.PermissionUtils
import com.app.foodmandu.util.prefs.Prefs

/** The app's Application: the manifest names it; it brings up what the whole app uses. */
class GodFather : Application() {

    /** The home categories that the splash screen loaded. */
    var homeCategories: List<HomeCategory> = emptyList()

    override fun onCreate() {
        super.onCreate()
        // Set before the other steps so that code they run can already read instance; reading it
        // before onCreate throws UninitializedPropertyAccessException.
        instance = this
        Prefs.init(this)
        LocationPreference.init(this)
        ActiveAndroid.initialize(this)
        com.synevik.library.di.startSdk(this)
        lastKnownLocation()
    }

    /** The device's last known location, when permitted; it is stored in LocationPreference. */
    @SuppressLint("MissingPermission")
    fun lastKnownLocation(): Location? {
        if (!PermissionUtils.hasLocationPermission(this)) return null
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // GPS is tried before network, and the first non-null fix wins; if both are null, the
        // result is null and the also block is skipped.
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            ?.also { KoinModuleLambda(26).invoke(it) }
    }

    companion object {
        @JvmStatic
        lateinit var instance: GodFather
            private set
    }
}
