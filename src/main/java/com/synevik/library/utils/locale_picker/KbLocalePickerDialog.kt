package com.synevik.library.utils.locale_picker

import androidx.fragment.app.DialogFragment

/** Lets the customer pick the knowledge base's language. */
class KbLocalePickerDialog : DialogFragment()
