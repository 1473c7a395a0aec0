package com.synevik.library.repository.storage.local.settings

/** Settings that only the organization's advanced configuration sets. */
interface AdvancedSettingsRepository
