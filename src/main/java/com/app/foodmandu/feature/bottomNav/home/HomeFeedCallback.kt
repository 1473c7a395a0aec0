/*
 * Adapts the home request's result to the fragment: a feed goes to showHomeFeed, and a failure's
 * message, possibly null, goes to showError.
 */
package com.app.foodmandu.feature.bottomNav.home

import com.app.foodmandu.model.response.home.HomeResponse

/** HomeFragment.getHomeHttpRequest's callback: the home feed goes to [fragment], or its error. */
class HomeFeedCallback(private val fragment: HomeFragment) : HomeRequestCallback {

    override fun onSuccess(response: HomeResponse) = fragment.showHomeFeed(response)

    override fun onError(message: String?) = fragment.showError(message)
}
