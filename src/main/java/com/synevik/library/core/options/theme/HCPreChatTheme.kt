/*
 * The same two-colour builder as the other areas: both colours are null until their setters run,
 * and the setters chain.
 */
package com.synevik.library.core.options.theme

/** The pre-chat form. */
class HCPreChatTheme {

    class Builder {
        var backgroundColor: Int? = null
            private set
        var textColor: Int? = null
            private set

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun setTextColor(color: Int) = apply { textColor = color }
    }
}
