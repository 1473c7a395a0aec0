package com.app.foodmandu.mvpArch.feature.preferredLocation

import app.rx.WrappedFunction

/**
 * Rx adapter over one of the app's Kotlin functions ([delegate]): as a Consumer it hands a
 * request's result or error to the function; as a Function (a flatMap step) it hands on the token
 * and returns the request the function builds. [kind] tells which function is wrapped: 1, 3 the errors of the store-detail and order-history requests that are only swallowed.
 */
class PreferredLocationAction(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
