/*
 * All three kinds share one path: the value is cast to a Retrofit Response and handed to
 * emitResponse with the emitter, whose element type the unchecked cast widens to Any?.
 */
package app.welvezo

import com.app.foodmandu.feature.shared.repository.OrderRepository
import com.app.foodmandu.feature.shared.repository.emitResponse
import io.reactivex.SingleEmitter
import retrofit2.Response

/**
 * The success step of an order request: the server's answer goes to [emitter]. Kind 0: a
 * recurring order cancelled; kind 1: an order's detail; kind 2: an order placed again.
 */
class OrderEmitterCallback(
    val emitter: SingleEmitter<*>,
    val repository: OrderRepository,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = emitResponse(value as Response<*>, emitter as SingleEmitter<Any?>)
}
