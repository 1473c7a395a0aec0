/*
 * Defines only the listener through which home category results are reported; the class holds no
 * state.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.model.HomeCategory

/** The home categories that the splash screen loads before the app goes on. */
class HomeCategoriesHttpService {

    /** Told of the loaded home categories, or of the failure's message. */
    interface HomeCategoriesListener {
        fun onHomeCategoriesLoaded(categories: List<HomeCategory>)

        fun onHomeCategoriesFailed(message: String?)
    }
}
