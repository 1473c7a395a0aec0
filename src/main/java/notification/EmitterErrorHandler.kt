package notification

import app.rx.WrappedFunction

/**
 * Rx adapter over one of the app's Kotlin functions ([delegate]): as a Consumer it hands a
 * request's result or error to the function; as a Function (a flatMap step) it hands on the token
 * and returns the request the function builds. [kind] tells which function is wrapped: 0, 6, 12, 18 the notification tabs' requests, 1, 2, 7, 8, 13, 14 their outcomes.
 */
class EmitterErrorHandler(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
