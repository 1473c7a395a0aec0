/*
 * Which interface is called decides the behaviour, not kind: subscribe always clears the session,
 * and accept always forwards.
 */
package app.deleteaccount

import com.app.foodmandu.util.Util
import io.reactivex.Completable
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer

/**
 * Kind 20, as a source: the account is gone, so the local session (token, user) is cleared.
 * Kind 29, as a Consumer: hand the value to the wrapped function.
 */
class DeleteAccountLambda(
    val delegate: Any?,
    val kind: Int,
) : SingleOnSubscribe<Any>, Consumer<Any?> {

    constructor(kind: Int) : this(null, kind)

    override fun subscribe(emitter: SingleEmitter<Any>) {
        Util.clearSession()
        // The session is cleared before success is emitted, and the emitted value is a completed
        // Completable, not a server response.
        emitter.onSuccess(Completable.complete())
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (delegate as (Any?) -> Any?).invoke(value)
    }
}
