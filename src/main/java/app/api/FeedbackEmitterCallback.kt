/*
 * Passes the Retrofit Response of a feedback request straight to emitResponse, which settles the
 * emitter. All three kinds take this same path.
 */
package app.api

import com.app.foodmandu.feature.shared.repository.emitResponse
import com.app.foodmandu.mvpArch.feature.repository.SendFeedbackRepository
import io.reactivex.SingleEmitter
import retrofit2.Response

/**
 * The success step of a feedback request: the server's answer goes to [emitter]. Kind 0: an
 * order's feedback sent; kind 1: an order's feedback form; kind 2: general feedback sent.
 */
class FeedbackEmitterCallback(
    val emitter: SingleEmitter<*>,
    val repository: SendFeedbackRepository,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The emitter's element type is widened to Any? so one class can serve every answer. A value
     * that is not a Response makes the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = emitResponse(value as Response<*>, emitter as SingleEmitter<Any?>)
}
