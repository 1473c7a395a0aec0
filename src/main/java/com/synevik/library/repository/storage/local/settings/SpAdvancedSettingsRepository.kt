/*
 * Declares the preferences-backed advanced settings, built with SharedPreferences and Gson.
 */
package com.synevik.library.repository.storage.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson

class SpAdvancedSettingsRepository(
    preferences: SharedPreferences,
    gson: Gson
) : AdvancedSettingsRepository
