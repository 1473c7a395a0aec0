/*
 * Base for interceptors that add one named header. The value is read at send time, so a change to
 * the stored value applies to the next request.
 */
package com.synevik.library.repository.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/** Adds one header whose value is read for each request; no value, no header. */
abstract class HeaderInterceptor(private val name: String) : Interceptor {

    /**
     * Called once per request. Both null and an empty string leave the header off.
     */
    protected abstract fun value(): String?

    override fun intercept(chain: Interceptor.Chain): Response {
        val value = value()
        val request = chain.request()
        if (value.isNullOrEmpty()) return chain.proceed(request)
        // header() replaces any header of the same name already on the request.
        return chain.proceed(request.newBuilder().header(name, value).build())
    }
}
