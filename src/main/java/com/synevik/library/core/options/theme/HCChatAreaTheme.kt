/*
 * Supplies chat-area defaults as a function that is applied to a caller's avatar builder.
 */
package com.synevik.library.core.options.theme

import android.graphics.Color

/** The chat area: messages with their avatars. */
class HCChatAreaTheme {

    class Builder {

        /**
         * It changes the builder it is given and returns it, so later setters override these
         * values.
         */
        companion object {
            /** Avatars next to messages: white initials on the primary colour, 32 dp. */
            @JvmStatic
            fun avatar(builder: HCAvatarTheme.Builder) = builder
                .setPlaceholderBackgroundColor(HCTheme.Builder.PRIMARY)
                .setPlaceholderTextColor(Color.WHITE)
                .setSize(32)
        }
    }
}
