package com.app.foodmandu

import android.app.Application

/** The app's Application: the manifest names it; it brings up what the whole app uses. */
class GodFather : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: GodFather
            private set
    }
}
