/*
 * Prints a failed request's stack trace and returns Unit; no screen is told of it.
 */
package app.logging

/** Kind 2: the error of a click-log request; logging is best effort, so it is only printed. */
class ErrorSink(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        (value as Throwable).printStackTrace()
        return Unit
    }
}
