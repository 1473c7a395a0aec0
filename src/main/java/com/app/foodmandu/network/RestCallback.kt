/*
 * Holds one deferred legacy call and never changes after construction. The primary constructor is
 * private, so only the two secondary constructors can build it.
 */
package com.app.foodmandu.network

import android.content.Context
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler

/**
 * One legacy REST request, kept to be sent once there is an access token: kind 0 a POST of [params]
 * (a GET when there are none), kind 1 a GET tagged with [context] so the screen can cancel it.
 */
class RestCallback private constructor(
    val kind: Int,
    val url: String,
    val params: Any?,
    val context: Context?,
    val handler: AsyncHttpResponseHandler,
) {

    /**
     * Always kind 0, and never has a context.
     */
    constructor(url: String, params: Any?, handler: AsyncHttpResponseHandler) : this(0, url, params, null, handler)

    /**
     * Params are always null here, and the caller chooses the kind.
     */
    constructor(kind: Int, context: Context, handler: AsyncHttpResponseHandler, url: String) : this(kind, url, null, context, handler)
}
