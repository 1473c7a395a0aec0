package com.synevik.library.core.options.theme

import android.content.Context

/** Maps a theme of the older design options onto the theme builders; [a] resolves its colours. */
class LegacyThemeMapper(val a: Context)
