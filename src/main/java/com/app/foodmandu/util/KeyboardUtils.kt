/*
 * Hides the soft keyboard for a given view, falling back to whichever view has focus.
 */
package com.app.foodmandu.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

/** Hides the soft keyboard of [activity]. */
class KeyboardUtils(private val activity: FragmentActivity) {

    fun hideKeyboard(view: View?) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If there is no view and no focus, or the view is not attached to a window, there is no
        // token and nothing is hidden.
        val token = (view ?: activity.currentFocus)?.windowToken ?: return
        manager.hideSoftInputFromWindow(token, 0)
    }
}
