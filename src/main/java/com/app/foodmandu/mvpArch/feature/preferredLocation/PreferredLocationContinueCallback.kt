/*
 * Ends the home-page load on PreferredLocationActivity: success and failure both call
 * navigateToHome, and failure first shows the message in a long toast. onHomePageLoaded acts on
 * the activity it is passed, not on the one it holds.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import android.widget.Toast

/**
 * The Continue button's callback (PreferredLocationActivity.initListeners): once the home page is
 * loaded the home screen opens; when it fails the user is told and home opens all the same.
 */
class PreferredLocationContinueCallback(private val activity: PreferredLocationActivity) {

    fun onHomePageLoaded(activity: PreferredLocationActivity) = activity.navigateToHome()

    fun onError(message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        activity.navigateToHome()
    }
}
