package com.app.foodmandu.mvpArch.feature.customLocation

import app.rx.WrappedFunction

/**
 * Rx adapter over one of the app's Kotlin functions ([delegate]): as a Consumer it hands a
 * request's result or error to the function; as a Function (a flatMap step) it hands on the token
 * and returns the request the function builds. [kind] tells which function is wrapped: 18, 25, 28 the order favourite and store-detail requests, 13, 14, 26, 27, 29 their outcomes.
 */
class CustomLocationAction(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
