package com.synevik.library.core.options.theme

import android.content.Context

/** Maps a theme of the older design options onto the theme builders; [context] resolves its colours. */
class LegacyThemeMapper(val context: Context)
