/*
 * Casts the value to a Retrofit Response and hands it with the emitter to emitResponse; a value
 * that is not a Response fails the cast before anything is emitted.
 */
package app.welvezo

import com.app.foodmandu.feature.shared.repository.RestaurantRepository
import com.app.foodmandu.feature.shared.repository.emitResponse
import io.reactivex.SingleEmitter
import retrofit2.Response

/** The answer of a vendor's timing: a 2xx with a body goes to [emitter], else the error. */
class EmitterResultCallback(
    val emitter: SingleEmitter<Any?>,
    val repository: RestaurantRepository,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        emitResponse(value as Response<*>, emitter)
    }
}
