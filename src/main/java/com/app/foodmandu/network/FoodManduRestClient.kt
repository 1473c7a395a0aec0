/*
 * One shared AsyncHttpClient serves every call, and its Authorization header is shared state. Each
 * send first sets the header from LoginSession, and the token fetch removes it. Three entry points
 * exist: GET with a context, POST with a context, and a POST tied to no screen. Each either sends
 * at once or passes a listener that carries its own arguments. Relative paths are resolved against
 * ApiClient.baseUrl.
 */
package com.app.foodmandu.network

import android.content.Context
import app.callback.ActionCallback
import app.callback.ActionSingleTask
import com.app.foodmandu.apiInterface.ApiClient
import com.app.foodmandu.apiInterface.AsyncHttpClient
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.mvpArch.feature.login.LoginSession
import com.google.gson.JsonParser

/**
 * The older REST client (android-async-http). Every request carries the stored access token; when
 * there is none or it has expired, a fresh one is fetched first and the request is sent from the
 * listener that the token task calls.
 */
object FoodManduRestClient {

    /**
     * Headers set on this client stay for later requests, which is why authorize runs before every
     * send.
     */
    @JvmField
    val client = AsyncHttpClient()

    /** Told of the fetched access token; an empty one means the fetch failed. */
    interface AccessTokenTaskCompleteListener {
        fun onAccessTokenTaskComplete(accessToken: String)
    }

    /**
     * "orders" becomes ApiClient.baseUrl + "orders". Anything starting with http, including https,
     * is left as it is.
     */
    private fun absolute(path: String) = if (path.startsWith("http")) path else ApiClient.baseUrl + path

    private fun authorize() = client.addHeader("Authorization", LoginSession.token())

    /** GET [url]. */
    @JvmStatic
    fun sendRequest(context: Context, url: String, handler: AsyncHttpResponseHandler) {
        // Control passes to getAccessToken; this request is sent later by the wrapper, not here.
        if (!LoginSession.hasValidToken()) return getAccessToken(ActionCallback(26, context, handler, url))
        authorize()
        client.get(context, absolute(url), handler)
    }

    /** POST [params] to [url]. */
    @JvmStatic
    fun sendRequest(context: Context, handler: AsyncHttpResponseHandler, params: RequestParams, url: String) {
        if (!LoginSession.hasValidToken()) return getAccessToken(ActionSingleTask(context, handler, params, url))
        authorize()
        client.post(context, absolute(url), params, handler)
    }

    /** POST [params] to [path], with no screen to tie the request to. */
    @JvmStatic
    fun postRequest(path: String, params: RequestParams, handler: AsyncHttpResponseHandler) {
        if (!LoginSession.hasValidToken()) return getAccessToken(ActionCallback(handler, 27, path, params))
        execute(RestCallback(path, params, handler))
    }

    /** Sends a kept request with the current token. */
    @JvmStatic
    fun execute(callback: RestCallback) {
        authorize()
        val url = absolute(callback.url)
        // Kind 1 sends a GET tied to the kept context and tags the request with that context.
        // Other kept requests POST when their params are the loopj RequestParams type, and
        // otherwise GET with no context.
        when {
            callback.kind == 1 -> client.get(callback.context, url, callback.handler).setTag(callback.context)
            callback.params is com.loopj.android.http.RequestParams -> client.post(url, callback.params, callback.handler)
            else -> client.get(url, callback.handler)
        }
    }

    /** Fetches an app access token, stores it and tells [listener] (an empty token on failure). */
    @JvmStatic
    fun getAccessToken(listener: AccessTokenTaskCompleteListener) {
        val params = RequestParams().apply {
            // The app's OAuth client, as the guest login sends it.
            put("client_id", "YOUR_CLIENT_ID")
            put("client_secret", "YOUR_CLIENT_SECRET")
            put("grant_type", "client_credentials")
        }
        // Removed so the token request does not carry the missing or expired token.
        client.removeHeader("Authorization")
        client.post(absolute("token"), params, object : AsyncHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, response: String?) {
                // A null, empty or non-object body ends up as null here instead of throwing, and
                // then counts as a failed fetch.
                val token = try {
                    JsonParser.parseString(response ?: "").asJsonObject
                } catch (e: Exception) {
                    null
                }
                val accessToken = token?.get("access_token")?.asString
                if (accessToken.isNullOrEmpty()) {
                    listener.onAccessTokenTaskComplete("")
                } else {
                    // expires_in may be absent and is then passed as null. The listener gets the
                    // token as LoginSession returns it after saving.
                    LoginSession.saveToken(accessToken, token.get("expires_in")?.asLong, false)
                    listener.onAccessTokenTaskComplete(LoginSession.token())
                }
            }

            override fun onFailure(statusCode: Int, response: String?, error: Throwable?) {
                listener.onAccessTokenTaskComplete("")
            }
        })
    }
}
