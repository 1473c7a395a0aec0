/*
 * OkHttp interceptor that lets IOException through unchanged and rewraps any RuntimeException from
 * later interceptors or the network as an IOException.
 */
package com.synevik.library.repository.remote.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Turns any failure below it into an IOException, so that callers get it as a failed call. */
class ErrorHandlerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = try {
        chain.proceed(chain.request())
    } catch (e: IOException) {
        throw e
    } catch (e: RuntimeException) {
        // For example, a failure on path /chats with message boom becomes "/chats: boom", with the
        // original exception kept as the cause.
        throw IOException("${chain.request().url.encodedPath}: ${e.message}", e)
    }
}
