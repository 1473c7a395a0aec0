/*
 * Holds default colour constants and functions that each fill a caller's builder and return it.
 * Nothing is built here; the caller decides which functions to apply and in what order.
 */
package com.synevik.library.core.options.theme

import android.graphics.Color

/** The SDK's whole theme; its builder's defaults for each part are applied by the functions below. */
class HCTheme {

    /**
     * Functions that share a builder overwrite each other. For example, lightPreChat followed by
     * darkPreChat leaves the dark background and white text.
     */
    class Builder {

        companion object {
            /**
             * The hex literal is too large for Int, so it is typed Long. toInt keeps its low 32
             * bits, giving the negative Int form that Android colour ints use.
             */
            const val PRIMARY = 0xFF1E88E5.toInt()
            const val ERROR = 0xFFE53935.toInt()
            const val DARK = 0xFF212121.toInt()
            const val LIGHT_GREY = 0xFFF1F1F1.toInt()

            /** The default avatar: white initials on the primary colour, 36 dp. */
            @JvmStatic
            fun avatar(builder: HCAvatarTheme.Builder) = builder
                .setPlaceholderBackgroundColor(PRIMARY)
                .setPlaceholderTextColor(Color.WHITE)
                .setSize(36)

            /** Pre-chat form in the light theme: dark text on white. */
            @JvmStatic
            fun lightPreChat(builder: HCPreChatTheme.Builder) = builder
                .setBackgroundColor(Color.WHITE)
                .setTextColor(DARK)

            /** System alerts: white text on the error colour. */
            @JvmStatic
            fun systemAlerts(builder: HCSystemAlertsTheme.Builder) = builder
                .setBackgroundColor(ERROR)
                .setTextColor(Color.WHITE)

            /** Pre-chat form in the dark theme: white text on dark. */
            @JvmStatic
            fun darkPreChat(builder: HCPreChatTheme.Builder) = builder
                .setBackgroundColor(DARK)
                .setTextColor(Color.WHITE)

            /** Message area: dark text on light grey. */
            @JvmStatic
            fun messageArea(builder: HCMessageAreaTheme.Builder) = builder
                .setBackgroundColor(LIGHT_GREY)
                .setTextColor(DARK)
        }
    }
}
