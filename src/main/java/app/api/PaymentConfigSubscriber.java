/*
 * Starts one payment-configuration request per subscription and relays its outcome to the
 * SingleEmitter of the Single being created. The kind fixed at construction selects which API
 * method is called with the cart id, address id and amount. It also selects the matching
 * CartConfirmResponseHandler kind for responses and the ErrorEmitterHandler kind for failures.
 * Both handlers are wrapped in ConsumerAdapter and given to a ConsumerSingleObserver. That
 * observer is subscribed to the request after applySchedulers and then registered in the shared
 * CompositeDisposable so the owner can cancel it.
 */
package app.api;

import com.app.foodmandu.apiInterface.FoodmanduApiInterface;
import com.app.foodmandu.mvpArch.feature.repository.CartConfirmRepository;
import com.app.foodmandu.util.extensions.ExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * As a SingleOnSubscribe it serves as the source of Single.create, whose subscribe runs again for
 * every subscriber, so each subscription issues a new request.
 */
public final class PaymentConfigSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final CartConfirmRepository repository;
    public final String cartId;
    /**
     * addressId and amount are boxed and may be null; they are passed to the API unchanged.
     */
    public final Integer addressId;
    public final Double amount;
    /**
     * May be null; requests then still run but are not tracked for disposal.
     */
    public final CompositeDisposable disposables;

    public PaymentConfigSubscriber(CartConfirmRepository repository, String cartId, Integer addressId, Double amount, CompositeDisposable disposables, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.cartId = cartId;
        this.addressId = addressId;
        this.amount = amount;
        this.disposables = disposables;
    }

    @Override
    public void subscribe(SingleEmitter singleEmitter) {
        switch (this.kind) {
            // Kinds map to handler kinds as follows: 0 uses response kind 1 and error kind 1, 1
            // uses 4 and 4, 2 uses 2 and 2, 3 uses 7 and 6, 4 uses 3 and 3, and any other kind
            // uses 5 and 5.
            case 0:
                SingleEmitter emitter = singleEmitter;
                CartConfirmResponseHandler responseHandler = new CartConfirmResponseHandler(emitter, this.repository, 1);

                // A null apiInterface yields a null Single, which is handed to applySchedulers as
                // is.
                FoodmanduApiInterface foodmanduApiInterface = this.repository.apiInterface;
                Single single2 = foodmanduApiInterface != null ? foodmanduApiInterface.getIMEPay(this.cartId, this.addressId, this.amount) : null;
                Single scheduled = ExtensionsKt.applySchedulers(single2);
                // When no request could be made, the method returns without calling the emitter,
                // so the Single created from this subscriber stays pending.
                if (scheduled == null) {
                    return;
                }
                // ConsumerSingleObserver takes the success consumer first and the error consumer
                // second, so the response handler receives success values and ErrorEmitterHandler
                // kind 1 receives errors.
                ConsumerSingleObserver observer = new ConsumerSingleObserver(new ConsumerAdapter(responseHandler, 6), new ConsumerAdapter(new ErrorEmitterHandler(emitter, 1), 7));
                // Subscribing here starts the request; the observer is also the Disposable that
                // cancels it.
                scheduled.subscribe(observer);
                CompositeDisposable disposables = this.disposables;
                if (disposables == null) {
                    return;
                }
                // Added after subscribing; if the composite was already disposed,
                // CompositeDisposable.add disposes the observer at once, which cancels the
                // request.
                disposables.add(observer);
                return;
            // The remaining branches repeat this sequence and differ only in the API method and
            // the handler kinds.
            case 1:
                SingleEmitter emitter2 = singleEmitter;
                CartConfirmResponseHandler responseHandler2 = new CartConfirmResponseHandler(emitter2, this.repository, 4);

                FoodmanduApiInterface foodmanduApiInterface2 = this.repository.apiInterface;
                Single single3 = foodmanduApiInterface2 != null ? foodmanduApiInterface2.getCyberSource(this.cartId, this.addressId, this.amount) : null;
                Single scheduled2 = ExtensionsKt.applySchedulers(single3);
                if (scheduled2 == null) {
                    return;
                }
                ConsumerSingleObserver observer2 = new ConsumerSingleObserver(new ConsumerAdapter(responseHandler2, 12), new ConsumerAdapter(new ErrorEmitterHandler(emitter2, 4), 13));
                scheduled2.subscribe(observer2);
                CompositeDisposable disposables2 = this.disposables;
                if (disposables2 == null) {
                    return;
                }
                disposables2.add(observer2);
                return;
            case 2:
                SingleEmitter emitter3 = singleEmitter;
                CartConfirmResponseHandler responseHandler3 = new CartConfirmResponseHandler(emitter3, this.repository, 2);

                FoodmanduApiInterface foodmanduApiInterface3 = this.repository.apiInterface;
                Single single4 = foodmanduApiInterface3 != null ? foodmanduApiInterface3.getNabilPay(this.cartId, this.addressId, this.amount) : null;
                Single scheduled3 = ExtensionsKt.applySchedulers(single4);
                if (scheduled3 == null) {
                    return;
                }
                ConsumerSingleObserver observer3 = new ConsumerSingleObserver(new ConsumerAdapter(responseHandler3, 8), new ConsumerAdapter(new ErrorEmitterHandler(emitter3, 2), 9));
                scheduled3.subscribe(observer3);
                CompositeDisposable disposables3 = this.disposables;
                if (disposables3 == null) {
                    return;
                }
                disposables3.add(observer3);
                return;
            case 3:
                SingleEmitter emitter4 = singleEmitter;
                CartConfirmResponseHandler responseHandler4 = new CartConfirmResponseHandler(emitter4, this.repository, 7);

                FoodmanduApiInterface foodmanduApiInterface4 = this.repository.apiInterface;
                Single single5 = foodmanduApiInterface4 != null ? foodmanduApiInterface4.getEsewa(this.cartId, this.addressId, this.amount, "ESEWA_SECRET_PLACEHOLDER") : null;
                Single scheduled4 = ExtensionsKt.applySchedulers(single5);
                if (scheduled4 == null) {
                    return;
                }
                ConsumerSingleObserver observer4 = new ConsumerSingleObserver(new ConsumerAdapter(responseHandler4, 16), new ConsumerAdapter(new ErrorEmitterHandler(emitter4, 6), 17));
                scheduled4.subscribe(observer4);
                CompositeDisposable disposables4 = this.disposables;
                if (disposables4 == null) {
                    return;
                }
                disposables4.add(observer4);
                return;
            case 4:
                SingleEmitter emitter5 = singleEmitter;
                CartConfirmResponseHandler responseHandler5 = new CartConfirmResponseHandler(emitter5, this.repository, 3);

                FoodmanduApiInterface foodmanduApiInterface5 = this.repository.apiInterface;
                Single single6 = foodmanduApiInterface5 != null ? foodmanduApiInterface5.getConnectIps(this.cartId, this.addressId, this.amount) : null;
                Single scheduled5 = ExtensionsKt.applySchedulers(single6);
                if (scheduled5 == null) {
                    return;
                }
                ConsumerSingleObserver observer5 = new ConsumerSingleObserver(new ConsumerAdapter(responseHandler5, 10), new ConsumerAdapter(new ErrorEmitterHandler(emitter5, 3), 11));
                scheduled5.subscribe(observer5);
                CompositeDisposable disposables5 = this.disposables;
                if (disposables5 == null) {
                    return;
                }
                disposables5.add(observer5);
                return;
            // Any kind other than 0 to 4, including negatives, lands here.
            default:
                SingleEmitter emitter6 = singleEmitter;
                CartConfirmResponseHandler responseHandler6 = new CartConfirmResponseHandler(emitter6, this.repository, 5);

                FoodmanduApiInterface foodmanduApiInterface6 = this.repository.apiInterface;
                Single single7 = foodmanduApiInterface6 != null ? foodmanduApiInterface6.getFonePay(this.cartId, this.addressId, this.amount) : null;
                Single scheduled6 = ExtensionsKt.applySchedulers(single7);
                if (scheduled6 == null) {
                    return;
                }
                ConsumerSingleObserver observer6 = new ConsumerSingleObserver(new ConsumerAdapter(responseHandler6, 14), new ConsumerAdapter(new ErrorEmitterHandler(emitter6, 5), 15));
                scheduled6.subscribe(observer6);
                CompositeDisposable disposables6 = this.disposables;
                if (disposables6 == null) {
                    return;
                }
                disposables6.add(observer6);
                return;
        }
    }
}
