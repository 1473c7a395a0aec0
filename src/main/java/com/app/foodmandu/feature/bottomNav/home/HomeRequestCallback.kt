/*
 * Receives the feed request's result: either the parsed response or an error message, which may be
 * null.
 */
package com.app.foodmandu.feature.bottomNav.home

import com.app.foodmandu.model.response.home.HomeResponse

/** The outcome of the home feed request. */
interface HomeRequestCallback {

    fun onSuccess(response: HomeResponse)

    fun onError(message: String?)
}
