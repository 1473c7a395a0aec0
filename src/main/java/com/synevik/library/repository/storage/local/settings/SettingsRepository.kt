package com.synevik.library.repository.storage.local.settings

import com.synevik.library.utils.theme_controller.ThemeController

/** The SDK's settings from the organization's configuration; they include the default theme. */
interface SettingsRepository : ThemeController.DefaultThemeProvider
