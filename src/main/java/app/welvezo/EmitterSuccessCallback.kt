/*
 * Both kinds take one path: the value is cast to a Retrofit Response and passed to emitResponse
 * together with the emitter, whose type an unchecked cast widens.
 */
package app.welvezo

import com.app.foodmandu.feature.shared.repository.DeleteAccountRepository
import com.app.foodmandu.feature.shared.repository.emitResponse
import io.reactivex.SingleEmitter
import retrofit2.Response

/**
 * The success step of the delete-account requests (kind 0: delete, kind 1: the delete form): a 2xx
 * answer with a body succeeds, a 503 gives "503", anything else the server's error.
 */
class EmitterSuccessCallback(
    val emitter: SingleEmitter<*>,
    val repository: DeleteAccountRepository,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = emitResponse(value as Response<*>, emitter as SingleEmitter<Any?>)
}
