/*
 * Both kinds take the same path. The value must be a Retrofit Response, which goes to emitResponse
 * together with the emitter; an unchecked cast widens the emitter's element type to Any?.
 */
package app.welvezo

import com.app.foodmandu.feature.shared.repository.HomeRepository
import com.app.foodmandu.feature.shared.repository.emitResponse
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
    override fun invoke(value: Any?): Any? = emitResponse(value as Response<*>, emitter as SingleEmitter<Any?>)
}
