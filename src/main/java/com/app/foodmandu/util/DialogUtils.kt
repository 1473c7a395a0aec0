/*
 * Shows a simple alert, but only on an activity that is still alive.
 */
package com.app.foodmandu.util

import android.app.Activity
import android.app.AlertDialog

object DialogUtils {

    /** A message with an OK button, unless the screen is closing. */
    @JvmStatic
    fun showMessage(activity: Activity?, message: String?) {
        // With a null or finishing activity nothing is shown, so no dialog attaches to a closing
        // window.
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
