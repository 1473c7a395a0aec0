/*
 * A single holder for the whole process. contacts starts as an empty list, and callers may replace
 * it or set it to null.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.model.AppContacts

/** The app-info refresh: the support contacts saved from the last app-info answer. */
object VersionHttpService {

    @JvmStatic
    var contacts: ArrayList<AppContacts>? = ArrayList()
}
