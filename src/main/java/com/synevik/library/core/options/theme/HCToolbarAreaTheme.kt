/*
 * Supplies the toolbar's avatar defaults by filling a caller's builder.
 */
package com.synevik.library.core.options.theme

import android.graphics.Color

/** The toolbar over the chat, with the agent's avatar. */
class HCToolbarAreaTheme {

    class Builder {

        /**
         * The colours are the default avatar's colours swapped, and the size is 40 dp against the
         * default 36.
         */
        companion object {
            /** The agent's avatar on the primary-coloured toolbar: primary initials on white, 40 dp. */
            @JvmStatic
            fun avatar(builder: HCAvatarTheme.Builder) = builder
                .setPlaceholderBackgroundColor(Color.WHITE)
                .setPlaceholderTextColor(HCTheme.Builder.PRIMARY)
                .setSize(40)
        }
    }
}
