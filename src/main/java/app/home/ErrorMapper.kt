package app.home

import app.rx.WrappedFunction

/**
 * Rx adapter over one of the app's Kotlin functions ([delegate]): as a Consumer it hands a
 * request's result or error to the function; as a Function (a flatMap step) it hands on the token
 * and returns the request the function builds. [kind] tells which function is wrapped: 0, 8 the home page layout and home feed requests, 1 and 2 their outcome on the home screen.
 */
class ErrorMapper(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
