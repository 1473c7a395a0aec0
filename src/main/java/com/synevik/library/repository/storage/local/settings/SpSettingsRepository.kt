package com.synevik.library.repository.storage.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson

/** Settings in preferences. */
class SpSettingsRepository(
    preferences: SharedPreferences,
    gson: Gson
) : SettingsRepository
