package functions

import app.rx.WrappedFunction

/**
 * Rx adapter over one of the app's Kotlin functions ([delegate]): as a Consumer it hands a
 * request's result or error to the function; as a Function (a flatMap step) it hands on the token
 * and returns the request the function builds. [kind] tells which function is wrapped: 16, 25 the cart and cart-dialog requests, 11, 12, 26, 27 their outcomes.
 */
class ErrorMapper(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
