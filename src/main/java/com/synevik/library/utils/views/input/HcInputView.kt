/*
 * Wraps one full-width EditText that callers reach through editText. Clicks on the frame go to
 * ClickHandler(this, 15).
 */
package com.synevik.library.utils.views.input

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import app.click.ClickHandler

/** The chat's message input; [editText] is the text field. */
class HcInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Added during property initialization, which runs before the init block below.
     */
    val editText: EditText = EditText(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    init { setOnClickListener(ClickHandler(this, 15)) }
}
