/*
 * A text view that sends its clicks to ClickHandler(this, 26) from construction on. Its text is
 * set by whoever adds it.
 */
package com.synevik.library.utils.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.click.ClickHandler

/** The "powered by" line under the chat. */
class HCBrandingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init { setOnClickListener(ClickHandler(this, 26)) }
}
