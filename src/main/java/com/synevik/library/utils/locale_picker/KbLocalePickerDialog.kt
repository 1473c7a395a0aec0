/*
 * The dialog's whole content is one button, created in onCreateView and labelled with the system
 * Cancel string. Its clicks go to ClickHandler(this, 4).
 */
package com.synevik.library.utils.locale_picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.click.ClickHandler

/** Lets the customer pick the knowledge base's language. */
class KbLocalePickerDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        Button(inflater.context).apply { setText(android.R.string.cancel); setOnClickListener(ClickHandler(this@KbLocalePickerDialog, 4)) }
}
