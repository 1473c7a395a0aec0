package com.synevik.library.repository.storage.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson

class SpAdvancedSettingsRepository(
    private val preferences: SharedPreferences,
    private val gson: Gson
) : AdvancedSettingsRepository
