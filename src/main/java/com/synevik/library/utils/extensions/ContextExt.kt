/*
 * Wraps two platform calls: looking up a colour through ContextCompat, and opening a link with an
 * ACTION_VIEW intent.
 */
package com.synevik.library.utils.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat

/** Context helpers of the SDK. */
object ContextExt {

    /** The colour of a colour resource. */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** Opens [url] in the app that handles it; without one, nothing happens. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Outside an Activity there is no task to start into, so NEW_TASK is needed or
        // startActivity throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // With no app for the link, the ActivityNotFoundException is caught and dropped.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
