/*
 * Settles the bookmark request's emitter by handing the server's Response and the emitter to
 * emitResponse.
 */
package app.api

import com.app.foodmandu.feature.shared.repository.emitResponse
import com.app.foodmandu.mvpArch.feature.repository.OrderHistoryRepository
import io.reactivex.SingleEmitter
import retrofit2.Response

/** The success step of an order bookmark (kind 1): the server's answer goes to [emitter]. */
class OrderBookmarkMapper(
    val emitter: SingleEmitter<*>,
    val repository: OrderHistoryRepository,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The emitter cast only changes the static type. A value that is not a Response throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = emitResponse(value as Response<*>, emitter as SingleEmitter<Any?>)
}
