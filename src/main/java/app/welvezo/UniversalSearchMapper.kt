/*
 * Acts as a one-argument callback that passes a Retrofit answer from the universal food search,
 * together with the stored emitter, to emitResponse.
 */
package app.welvezo

import com.app.foodmandu.feature.shared.repository.UniversalSearchRepository
import com.app.foodmandu.feature.shared.repository.emitResponse
import io.reactivex.SingleEmitter
import retrofit2.Response

/** The answer of food found by the universal search: a 2xx with a body goes to [emitter], else the error. */
class UniversalSearchMapper(
    val emitter: SingleEmitter<Any?>,
    val repository: UniversalSearchRepository,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A value that is not a retrofit2.Response throws ClassCastException here, before
        // emitResponse is reached.
        emitResponse(value as Response<*>, emitter)
    }
}
