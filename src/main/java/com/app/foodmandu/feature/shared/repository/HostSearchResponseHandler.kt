/*
 * Turns a host-search reply into the outcome of a Single. onSuccess parses the body with Gson into
 * a list of HostSearchResult and emits it, and onFailure turns the status into an error.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.restaurant.HostSearchResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.SingleEmitter

/** The host search's answer: the vendors found go to [emitter], a failure as its message. */
class HostSearchResponseHandler(private val emitter: SingleEmitter<Any?>) : AsyncHttpResponseHandler() {

    override fun onSuccess(statusCode: Int, response: String?) {
        // Gson returns null for a null or empty body, and the catch turns malformed JSON into
        // null. So both cases fail with the generic message instead of emitting an empty list.
        val results: List<HostSearchResult>? = try {
            Gson().fromJson(response, object : TypeToken<List<HostSearchResult>>() {}.type)
        } catch (e: Exception) {
            null
        }
        if (results != null) emitter.onSuccess(results) else emitter.onError(Throwable("Something went wrong. Please try again."))
    }

    override fun onFailure(statusCode: Int, response: String?, error: Throwable?) {
        // A 503 fails with the bare text "503", which subscribers can match on. Any other status
        // goes to BaseRepository.createError with the status and the raw body.
        emitter.onError(if (statusCode == 503) Throwable("503") else BaseRepository.createError(statusCode, response))
    }
}
