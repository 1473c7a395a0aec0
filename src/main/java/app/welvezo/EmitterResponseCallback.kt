package app.welvezo

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.feature.shared.repository.HomeRepository
import io.reactivex.SingleEmitter
import retrofit2.Response

/**
 * The answer of a [repository] request to [emitter], picked by [kind]: 0 the click log, 2 the
 * city status. A 2xx with a body succeeds with it; a 503 fails with "503"; any other failure with
 * the server's message.
 */
class EmitterResponseCallback(
    val emitter: SingleEmitter<*>,
    val repository: HomeRepository,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val response = value as Response<*>
        val emitter = emitter as SingleEmitter<Any?>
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
