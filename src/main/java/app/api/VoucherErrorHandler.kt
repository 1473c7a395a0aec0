/*
 * Converts any request failure into a plain Throwable that holds only a message, and signals it on
 * the emitter.
 */
package app.api

import io.reactivex.SingleEmitter
import io.reactivex.exceptions.UndeliverableException

/**
 * The error step of a repository request: hands the failure on to [emitter] as a Throwable that
 * carries only the message (the cause's message for RxJava's UndeliverableException wrapper).
 * [kind] tells which request it serves.
 */
open class VoucherErrorHandler(
    val emitter: SingleEmitter<*>,
    val kind: Int,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // An UndeliverableException without a cause gives a null message. The original exception
        // and its stack trace are not passed on.
        val message = if (error is UndeliverableException) error.cause?.localizedMessage else error.localizedMessage
        emitter.onError(Throwable(message))
    }
}
