/*
 * Shared plumbing that turns a Retrofit call into a Single<Any?> for the repositories.
 * responseSingle subscribes to the scheduled request and hands each Response to emitResponse,
 * which settles the emitter as success or error. The block runs once per subscriber, so every
 * subscription starts the request again.
 */
package com.app.foodmandu.feature.shared.repository

import app.welvezo.ResponseEmitters
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import retrofit2.Response

/** A 2xx response with a body succeeds with the body; a 503 fails with "503"; any other with the server's message. */
fun emitResponse(response: Response<*>, emitter: SingleEmitter<Any?>) {
    // Both checks are needed. A 204 with no body is not emitted as success; it falls to the last
    // branch as createError(204, null).
    if (response.isSuccessful && response.body() != null) {
        ResponseEmitters.emitSuccess(response, emitter)
    } else if (response.code() == 503) {
        ResponseEmitters.emitError("503", emitter)
    } else {
        // errorBody().string() consumes the error body, so it can be read only once here.
        emitter.onError(BaseRepository.createError(response.code(), response.errorBody()?.string()))
    }
}

/** The body of a request as a Single, the request held by [disposables] while it runs. */
fun responseSingle(request: Single<out Response<*>>?, disposables: CompositeDisposable?): Single<Any?> =
    SingleCreate { emitter ->
        val single = applySchedulers(request)
        // A null from applySchedulers fails at once with the generic message, and nothing is
        // subscribed.
        if (single == null) {
            emitter.onError(Throwable("Something went wrong. Please try again."))
        } else {
            // A transport failure keeps only its localized message, so the original exception type
            // is lost.
            val observer = ConsumerSingleObserver<Response<*>>({ emitResponse(it, emitter) }, { emitter.onError(Throwable(it.localizedMessage)) })
            single.subscribe(observer)
            // Holding the observer in the composite lets the owner cancel the call by clearing it.
            // With null disposables the call runs untracked until it ends.
            disposables?.add(observer)
        }
    }
