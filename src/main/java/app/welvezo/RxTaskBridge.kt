/*
 * Plays two Rx roles chosen by kind: as a Consumer it forwards to the delegate function, and as a
 * source it reads the stored credentials through a static call.
 */
package app.welvezo

import com.app.foodmandu.mvpArch.database.HelpCrunchDbManager
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer

/**
 * Kind 0: a Consumer that hands a value (an error) to the Kotlin function [delegate]. Kind 3: a
 * source that emits the chat service's stored credentials ([delegate] is the
 * HelpCrunchDbManager), or fails when none are stored.
 */
class RxTaskBridge(
    val delegate: Any?,
    val kind: Int,
) : Consumer<Any?>, SingleOnSubscribe<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (delegate as (Any?) -> Any?).invoke(value)
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        // This cast only checks the delegate's type; the credentials come from the static
        // getCredentials, not from the delegate.
        delegate as HelpCrunchDbManager
        // Only the first stored entry is used, and a null or empty result both lead to the error
        // below.
        val credentials = HelpCrunchDbManager.getCredentials()?.firstOrNull()
        if (credentials != null) {
            emitter.onSuccess(credentials)
        } else {
            emitter.onError(Throwable("Chat is not available right now. Please try again later."))
        }
    }
}
