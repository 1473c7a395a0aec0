/*
 * Starts the store-detail API call for id when subscribed and passes its result into an RxJava
 * Single. A response goes through emitResponse, and a failure goes to onError. The observer is
 * added to disposables so the owner can cancel the pending call.
 */
package welvezo

import com.app.foodmandu.feature.shared.repository.StoreRepository
import com.app.foodmandu.feature.shared.repository.emitResponse
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import retrofit2.Response

/** Kind 1: the store of [id] from [repository], told to the emitter. */
class StoreRequestTask(
    private val repository: StoreRepository,
    private val token: String,
    private val id: String,
    private val disposables: CompositeDisposable?,
    private val kind: Int
) : SingleOnSubscribe<Any?> {

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val single = repository.apiInterface?.getStoreDetail(token, id)
        // Without an API interface there is no call to make, so the Single fails with the generic
        // message.
        if (single == null) {
            emitter.onError(Throwable("Something went wrong. Please try again."))
            return
        }
        // The success consumer routes the response through emitResponse, and the error consumer
        // hands any failure directly to the emitter.
        val observer = ConsumerSingleObserver<Response<*>>({ emitResponse(it, emitter) }, { emitter.onError(it) })
        single.subscribe(observer)
        // Added after subscribing; when disposables is null, nothing can cancel the request.
        disposables?.add(observer)
    }
}
