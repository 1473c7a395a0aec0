package com.app.foodmandu

import android.app.Application
import com.activeandroid.ActiveAndroid
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.prefs.Prefs

/** The app's Application: the manifest names it; it brings up what the whole app uses. */
class GodFather : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Prefs.init(this)
        LocationPreference.init(this)
        ActiveAndroid.initialize(this)
        com.synevik.library.di.startSdk(this)
    }

    companion object {
        @JvmStatic
        lateinit var instance: GodFather
            private set
    }
}
