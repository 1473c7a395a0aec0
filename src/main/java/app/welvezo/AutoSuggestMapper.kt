/*
 * Casts the value to a Retrofit Response and passes it with the emitter to emitResponse; a value
 * that is not a Response fails the cast before anything is emitted.
 */
package app.welvezo

import com.app.foodmandu.feature.shared.repository.StoreSearchRepository
import com.app.foodmandu.feature.shared.repository.emitResponse
import io.reactivex.SingleEmitter
import retrofit2.Response

/** The answer of suggestions while typing in a store search: a 2xx with a body goes to [emitter], else the error. */
class AutoSuggestMapper(
    val emitter: SingleEmitter<Any?>,
    val repository: StoreSearchRepository,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        emitResponse(value as Response<*>, emitter)
    }
}
