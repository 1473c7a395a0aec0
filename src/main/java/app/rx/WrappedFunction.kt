/*
 * Both interfaces run the same delegate. accept drops its return value, and apply returns it as
 * the next SingleSource of a flatMap.
 */
package app.rx

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Rx adapter over one of the app's Kotlin functions ([delegate]): as a Consumer it hands a
 * request's result or error to the function; as a Function (a flatMap step) it hands on the token
 * and returns the request the function builds. [kind] tells which function is wrapped. The app's
 * many named adapters are this one under the names their callers use.
 */
open class WrappedFunction(
    val delegate: Any?,
    val kind: Int,
) : Consumer<Any?>, Function<Any, SingleSource<Any>> {

    /**
     * A null or non-function delegate fails this cast on the first accept or apply, not when the
     * adapter is built.
     */
    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (delegate as (Any?) -> Any?).invoke(value)

    override fun accept(value: Any?) {
        call(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any> = call(value) as SingleSource<Any>
}
