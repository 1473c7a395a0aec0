/*
 * A single-method fun interface, so Kotlin callers can pass a lambda as onFinish.
 */
package location

/** Told when a location request has finished, with or without a fix. */
fun interface LocationRequestCallback {

    fun onFinish()
}
