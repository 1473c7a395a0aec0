/*
 * Emits its fixed key once per subscription and calls only onSuccess, so every subscriber gets the
 * same id.
 */
package app.source

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Kind 3: a source that emits the order id [key] (the order whose feedback opens). */
class SubscribeAction(
    val key: Int,
    val kind: Int,
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        emitter.onSuccess(key)
    }
}
