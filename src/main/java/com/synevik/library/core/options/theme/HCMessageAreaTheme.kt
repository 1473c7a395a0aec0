/*
 * A builder holds two colours, each null until set; the setters chain by returning the builder.
 */
package com.synevik.library.core.options.theme

/** The area where messages are shown. */
class HCMessageAreaTheme {

    class Builder {
        var backgroundColor: Int? = null
            private set
        var textColor: Int? = null
            private set

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun setTextColor(color: Int) = apply { textColor = color }
    }
}
