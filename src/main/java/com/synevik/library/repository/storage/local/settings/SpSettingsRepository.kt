package com.synevik.library.repository.storage.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson

/** Settings in preferences. */
class SpSettingsRepository(
    private val preferences: SharedPreferences,
    private val gson: Gson
) : SettingsRepository
