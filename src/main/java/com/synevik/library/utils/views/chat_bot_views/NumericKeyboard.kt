/*
 * Lays out keys 1 to 9, then 0, then a delete icon, and wires every one to the same
 * ClickHandler(this, 8).
 */
package com.synevik.library.utils.views.chat_bot_views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.click.ClickHandler

/** The chat bot's keypad; [keyListener] gets the keys pressed. */
class NumericKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var keyListener: OnKeyListener? = null

    init {
        for (digit in "1234567890") addView(TextView(context).apply { text = "$digit" })
        addView(ImageView(context).apply { setImageResource(android.R.drawable.ic_input_delete) })
        // Runs only after all eleven children exist, so the delete icon at index 10 is wired too.
        for (i in 0 until childCount) getChildAt(i).setOnClickListener(ClickHandler(this, 8))
    }

    /**
     * The activity implements this. onKey appends the key's text, and onDelete drops the last
     * character.
     */
    interface OnKeyListener {
        /** A key with [text] was pressed. */
        fun onKey(text: String)

        /** The delete key was pressed. */
        fun onDelete()
    }
}
