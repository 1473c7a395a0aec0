/*
 * Starts the store-products API call when subscribed and passes its result into an RxJava Single.
 * A response goes through emitResponse with the emitter, and a network failure goes straight to
 * onError. The observer is added to the caller's CompositeDisposable, so the owner can cancel the
 * request.
 */
package queries

import com.app.foodmandu.feature.shared.repository.StoreDetailRepository
import com.app.foodmandu.feature.shared.repository.emitResponse
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import retrofit2.Response

/**
 * A store's products for [query] (a sort key, or else a keyword), narrowed to the [items] filters
 * and, when [flag] is set, to what is in stock.
 */
class ProductsSingleSource(
    private val items: ArrayList<Any>,
    private val repository: StoreDetailRepository,
    private val token: String,
    private val id: Int?,
    private val query: String,
    private val flag: Boolean,
    private val disposables: CompositeDisposable?
) : SingleOnSubscribe<Any?> {

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        // items are joined into one comma-separated filter string, so [3, 7] gives "3,7" and an
        // empty list gives "".
        val single = repository.apiInterface?.getStoreProducts(token, id, query, items.joinToString(","), flag, null, null)
        // Without an API interface no call can be made, so the Single fails at once with the
        // generic message and nothing is subscribed.
        if (single == null) {
            emitter.onError(Throwable("Something went wrong. Please try again."))
            return
        }
        val observer = ConsumerSingleObserver<Response<*>>({ emitResponse(it, emitter) }, { emitter.onError(it) })
        single.subscribe(observer)
        // Added after subscribing, so clearing the owner's CompositeDisposable cancels the call;
        // when disposables is null, the call is not tracked.
        disposables?.add(observer)
    }
}
