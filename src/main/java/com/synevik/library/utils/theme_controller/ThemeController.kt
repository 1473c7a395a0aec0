package com.synevik.library.utils.theme_controller

import android.content.Context

/** The SDK's current theme, starting from what the default-theme provider stores. */
class ThemeController(
    context: Context,
    defaultThemeProvider: DefaultThemeProvider
) {

    /** Where the stored default theme comes from. */
    interface DefaultThemeProvider
}
