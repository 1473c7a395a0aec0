/*
 * Sends the host search through FoodManduRestClient and reports the result to an RxJava emitter
 * through HostSearchResponseHandler, so callers see the search as a Single.
 */
package com.app.foodmandu.feature.shared.repository

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.callback.ActionCallback
import com.app.foodmandu.mvpArch.feature.login.LoginSession
import com.app.foodmandu.network.FoodManduRestClient
import com.app.foodmandu.network.RestCallback
import io.reactivex.SingleEmitter

/** The host search, sent with the older REST client; a fresh token is fetched first when needed. */
class HostActivityRepository {

    /** The request starts on the main looper, which the async-http handlers need. */
    fun getWithTag(context: Context, url: String, emitter: SingleEmitter<Any?>) = Handler(Looper.getMainLooper()).post {
        // One handler per call; it is bound to this emitter.
        val handler = HostSearchResponseHandler(emitter)
        // Without a valid token, a token request is made first and the url and handler are passed
        // along with it; with a valid token the search runs at once.
        if (!LoginSession.hasValidToken()) {
            FoodManduRestClient.getAccessToken(ActionCallback(28, context, handler, url))
        } else {
            FoodManduRestClient.execute(RestCallback(1, context, handler, url))
        }
    }
}
