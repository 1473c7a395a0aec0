package app.welvezo

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.feature.shared.repository.DeleteAccountRepository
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

    override fun invoke(value: Any?): Any? {
        val response = value as Response<*>
        if (response.isSuccessful && response.body() != null) {
            ResponseEmitters.emitSuccess(response, emitter)
        } else if (response.code() == 503) {
            ResponseEmitters.emitError("503", emitter)
        } else {
            emitter.onError(BaseRepository.createError(response.code(), response.errorBody()?.string()))
        }
        return Unit
    }
}
