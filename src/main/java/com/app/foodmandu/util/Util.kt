/*
 * Process-wide helpers that Java and Kotlin callers reach as statics. Only the progress dialog
 * keeps state between calls, in one slot that showProgressDialog fills and hideProgressDialog
 * empties.
 */
package com.app.foodmandu.util

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.Toast
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.login.LoginSession

/** App-wide helpers: the session, the network state, toasts and dialogs. */
object Util {

    /** Forgets the signed-in user: token, login flag, stored social account and local user row. */
    @JvmStatic
    fun clearSession() = LoginSession.clear()

    /** True while a user (not a guest) is signed in. */
    @JvmStatic
    fun isLoggedIn(): Boolean = LoginSession.isLoggedIn()

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or a missing service gives false instead of a crash, because the cast is
        // to a nullable type.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        // With no active network the value is null, and == true turns that into false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        // A null or empty message shows nothing, so a missing string fails quietly.
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * With a null activity the message is null too, and showToast returns early.
     */
    @JvmStatic
    fun showNetworkError(activity: Activity?) = showToast(activity, activity?.getString(R.string.no_internet_connection))

    @Suppress("DEPRECATION")
    @JvmStatic
    fun showProgressDialog(activity: Activity?, message: String?): ProgressDialog? {
        // A null return means nothing was shown, and callers must allow for it.
        if (activity == null || activity.isFinishing) return null
        // Closes any earlier dialog first; otherwise it would stay on screen with nothing left to
        // close it.
        hideProgressDialog()
        return ProgressDialog(activity).apply {
            setMessage(message)
            // Back cannot close it, so only hideProgressDialog removes it.
            setCancelable(false)
            show()
            progressDialog = this
        }
    }

    /**
     * One app-wide slot that keeps the dialog, and so its activity, until it is cleared.
     */
    private var progressDialog: ProgressDialog? = null

    /** Closes the dialog that showProgressDialog opened, if it is still open. */
    @JvmStatic
    fun hideProgressDialog() {
        // Dismisses the dialog only if it is still showing, but clears the slot either way.
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null
    }

    /** A message dialog with an OK button; [tag] names it for the log. */
    @JvmStatic
    fun showDialog(context: Context?, message: String?, tag: String?, cancelable: Boolean, listener: DialogInterface.OnClickListener?) {
        // Only an Activity can be checked for finishing; other contexts go straight to the
        // builder.
        if (context == null || (context is Activity && context.isFinishing)) return
        AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok, listener)
            .show()
    }

    /** A newer version is out and this one may no longer be used: the only way on is to update. */
    @JvmStatic
    fun showForceUpdateDialog(context: Context?, message: String?) = showUpdate(context, message, false)

    /** A newer version is out: update now or later. */
    @JvmStatic
    fun showUpdateDialog(context: Context?, message: String?) = showUpdate(context, message, true)

    /**
     * canSkip decides two things: whether back or a tap outside closes the dialog, and whether a
     * Later button exists.
     */
    private fun showUpdate(context: Context?, message: String?, canSkip: Boolean) {
        if (context == null || (context is Activity && context.isFinishing)) return
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(canSkip)
            .setPositiveButton(R.string.update) { _, _ -> openStore(context) }
        if (canSkip) builder.setNegativeButton(R.string.later, null)
        builder.show()
    }

    private fun openStore(context: Context) {
        // Builds a market link for this app's own package name.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        try {
            // NEW_TASK lets a non-activity context start the store screen.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // If no app takes market links, a toast is shown instead of a crash.
            showToast(context, context.getString(R.string.no_store_app))
        }
    }
}
