package com.app.foodmandu.mvpArch.feature.customLocation

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Rx adapter over one of the app's Kotlin functions ([delegate]): as a Consumer it hands a
 * request's result or error to the function; as a Function (a flatMap step) it hands on the token
 * and returns the request the function builds. [kind] tells which function is wrapped: 4, 21, 24 the map, preferred-location and home-page requests, 0, 19, 20, 22, 23 their outcomes.
 */
class LocationRxAdapter(
    val delegate: Any?,
    val kind: Int,
) : Consumer<Any?>, Function<Any, SingleSource<Any>> {

    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (delegate as (Any?) -> Any?).invoke(value)

    override fun accept(value: Any?) {
        call(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any> = call(value) as SingleSource<Any>
}
