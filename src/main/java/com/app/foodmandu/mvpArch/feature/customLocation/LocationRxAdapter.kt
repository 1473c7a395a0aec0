package com.app.foodmandu.mvpArch.feature.customLocation

import app.rx.WrappedFunction

/**
 * Rx adapter over one of the app's Kotlin functions ([delegate]): as a Consumer it hands a
 * request's result or error to the function; as a Function (a flatMap step) it hands on the token
 * and returns the request the function builds. [kind] tells which function is wrapped: 4, 21, 24 the map, preferred-location and home-page requests, 0, 19, 20, 22, 23 their outcomes.
 */
class LocationRxAdapter(delegate: Any?, kind: Int) : WrappedFunction(delegate, kind)
