/*
 * A builder collects avatar settings, each of which is null until its setter runs.
 */
package com.synevik.library.core.options.theme

/** How avatars look; a placeholder shows the initials of a name without a picture. */
class HCAvatarTheme {

    /**
     * Fields change only through the setters, and each setter returns the builder so calls can
     * chain. Values are stored without any check.
     */
    class Builder {
        var placeholderBackgroundColor: Int? = null
            private set
        var placeholderTextColor: Int? = null
            private set
        var sizeDp: Int? = null
            private set

        fun setPlaceholderBackgroundColor(color: Int) = apply { placeholderBackgroundColor = color }

        fun setPlaceholderTextColor(color: Int) = apply { placeholderTextColor = color }

        fun setSize(sizeDp: Int) = apply { this.sizeDp = sizeDp }
    }
}
