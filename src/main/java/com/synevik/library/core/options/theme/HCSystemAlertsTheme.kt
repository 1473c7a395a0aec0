/*
 * Its builder keeps a background colour and a text colour, both null until set, with chaining
 * setters that accept any int.
 */
package com.synevik.library.core.options.theme

/** System alerts (connection lost, chat closed) over the chat. */
class HCSystemAlertsTheme {

    class Builder {
        var backgroundColor: Int? = null
            private set
        var textColor: Int? = null
            private set

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun setTextColor(color: Int) = apply { textColor = color }
    }
}
