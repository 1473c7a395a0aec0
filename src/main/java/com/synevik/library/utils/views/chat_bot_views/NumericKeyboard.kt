package com.synevik.library.utils.views.chat_bot_views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The chat bot's keypad; [q] gets the keys pressed. */
class NumericKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var q: OnKeyListener? = null

    interface OnKeyListener {
        /** A key with [text] was pressed. */
        fun b(text: String)

        /** The delete key was pressed. */
        fun a()
    }
}
