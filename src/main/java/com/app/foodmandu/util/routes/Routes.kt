/*
 * Hands links to whatever app handles them, through an ACTION_VIEW intent.
 */
package com.app.foodmandu.util.routes

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Where in-app links lead. */
object Routes {

    /** Opens [url] in the browser, from [fragment] when given, else from [activity]; [title] names the page. */
    @JvmStatic
    fun openUrl(activity: Activity, fragment: Fragment?, url: String?, title: String) {
        // A null or blank link does nothing.
        if (url.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Intent.EXTRA_TITLE, title)
        try {
            // The fragment is used whenever it is given; the activity is used only otherwise.
            if (fragment != null) fragment.startActivity(intent) else activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If no app can take the link, nothing opens and the error is only printed.
            e.printStackTrace()
        }
    }
}
