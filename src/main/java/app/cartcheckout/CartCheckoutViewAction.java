/*
 * Runs one of six checkout requests on the presenter, with the pipeline chosen by the mode set at
 * construction. Each branch starts from the presenter's createSingle() and flat-maps it through a
 * PresenterFlatMapFunction built from the stored id and amount. It applies the shared schedulers
 * and subscribes a ConsumerSingleObserver. That observer sends success to a CheckoutErrorHandler
 * and failure to an ErrorToastAction, both bound to the view. The branches differ only in the
 * integer selectors given to these helpers. The observer is then added to the presenter's
 * CompositeDisposable.
 */
package app.cartcheckout;

import android.content.Context;

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;

/**
 * The view passed to run is cast to CartCheckoutView, so running this action against any other
 * view type throws ClassCastException.
 */
public final class CartCheckoutViewAction implements MvpBasePresenter.ViewAction<MvpView> {
    public final int mode;
    public final Context context;

    /**
     * The id and amount are passed as they are to the flat-map function of every branch. The
     * action does not read or check them itself.
     */
    public final Double amount;
    public final Integer id;
    public final CartCheckoutPresenter presenter;

    @Override
    public void run(MvpView view) {
        int i = this.mode;
        CartCheckoutView cartCheckoutView = (CartCheckoutView) view;
        switch (i) {
            case 0:
                CartCheckoutPresenter cartCheckoutPresenter = this.presenter;
                // The flat-map function receives the id and amount. The selectors here are 1 and
                // 4, paired with handler 3 and toast 1 below. Each case uses its own set of these
                // pairings.
                SingleFlatMap flatMap = new SingleFlatMap(cartCheckoutPresenter.createSingle(), new CheckoutErrorConsumer(new PresenterFlatMapFunction(cartCheckoutPresenter, this.id, this.amount, 1), 4));
                Single single = ExtensionsKt.applySchedulers(flatMap);
                if (single != null) {
                    // The first consumer handles success and the second handles errors. Both are
                    // bound to the same view, and the toast action also gets the stored context.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(new CheckoutErrorConsumer(new CheckoutErrorHandler(cartCheckoutView, 3), 5), new CheckoutErrorConsumer(new ErrorToastAction(cartCheckoutView, this.context, 1), 6));
                    // Subscribing starts the request at once. The observer is added to the
                    // composite afterwards, so disposing the composite can cancel it while it is
                    // running.
                    single.subscribe(observer);
                    CompositeDisposable compositeDisposable = cartCheckoutPresenter.compositeDisposable;
                    // If the presenter has no composite, the request still runs but is not tracked
                    // for disposal.
                    if (compositeDisposable != null) {
                        compositeDisposable.add(observer);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CartCheckoutPresenter cartCheckoutPresenter2 = this.presenter;
                // Uses flat-map selector 4, paired with handler 7 and toast 5.
                SingleFlatMap flatMap2 = new SingleFlatMap(cartCheckoutPresenter2.createSingle(), new CheckoutErrorConsumer(new PresenterFlatMapFunction(cartCheckoutPresenter2, this.id, this.amount, 4), 17));
                Single single2 = ExtensionsKt.applySchedulers(flatMap2);
                if (single2 != null) {
                    ConsumerSingleObserver observer2 = new ConsumerSingleObserver(new CheckoutErrorConsumer(new CheckoutErrorHandler(cartCheckoutView, 7), 18), new CheckoutErrorConsumer(new ErrorToastAction(cartCheckoutView, this.context, 5), 19));
                    single2.subscribe(observer2);
                    CompositeDisposable compositeDisposable2 = cartCheckoutPresenter2.compositeDisposable;
                    if (compositeDisposable2 != null) {
                        compositeDisposable2.add(observer2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                CartCheckoutPresenter cartCheckoutPresenter3 = this.presenter;
                // Uses flat-map selector 3, paired with handler 5 and toast 4.
                SingleFlatMap flatMap3 = new SingleFlatMap(cartCheckoutPresenter3.createSingle(), new CheckoutErrorConsumer(new PresenterFlatMapFunction(cartCheckoutPresenter3, this.id, this.amount, 3), 14));
                Single single3 = ExtensionsKt.applySchedulers(flatMap3);
                if (single3 != null) {
                    ConsumerSingleObserver observer3 = new ConsumerSingleObserver(new CheckoutErrorConsumer(new CheckoutErrorHandler(cartCheckoutView, 5), 15), new CheckoutErrorConsumer(new ErrorToastAction(cartCheckoutView, this.context, 4), 16));
                    single3.subscribe(observer3);
                    CompositeDisposable compositeDisposable3 = cartCheckoutPresenter3.compositeDisposable;
                    if (compositeDisposable3 != null) {
                        compositeDisposable3.add(observer3);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                CartCheckoutPresenter cartCheckoutPresenter4 = this.presenter;
                // Uses flat-map selector 0, paired with handler 1 and toast 0.
                SingleFlatMap flatMap4 = new SingleFlatMap(cartCheckoutPresenter4.createSingle(), new CheckoutErrorConsumer(new PresenterFlatMapFunction(cartCheckoutPresenter4, this.id, this.amount, 0), 1));
                Single single4 = ExtensionsKt.applySchedulers(flatMap4);
                if (single4 != null) {
                    ConsumerSingleObserver observer4 = new ConsumerSingleObserver(new CheckoutErrorConsumer(new CheckoutErrorHandler(cartCheckoutView, 1), 2), new CheckoutErrorConsumer(new ErrorToastAction(cartCheckoutView, this.context, 0), 3));
                    single4.subscribe(observer4);
                    CompositeDisposable compositeDisposable4 = cartCheckoutPresenter4.compositeDisposable;
                    if (compositeDisposable4 != null) {
                        compositeDisposable4.add(observer4);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                CartCheckoutPresenter cartCheckoutPresenter5 = this.presenter;
                // Uses flat-map selector 5, paired with handler 8 and toast 6.
                SingleFlatMap flatMap5 = new SingleFlatMap(cartCheckoutPresenter5.createSingle(), new CheckoutErrorConsumer(new PresenterFlatMapFunction(cartCheckoutPresenter5, this.id, this.amount, 5), 21));
                Single single5 = ExtensionsKt.applySchedulers(flatMap5);
                if (single5 != null) {
                    ConsumerSingleObserver observer5 = new ConsumerSingleObserver(new CheckoutErrorConsumer(new CheckoutErrorHandler(cartCheckoutView, 8), 22), new CheckoutErrorConsumer(new ErrorToastAction(cartCheckoutView, this.context, 6), 23));
                    single5.subscribe(observer5);
                    CompositeDisposable compositeDisposable5 = cartCheckoutPresenter5.compositeDisposable;
                    if (compositeDisposable5 != null) {
                        compositeDisposable5.add(observer5);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every mode other than 0 to 4 lands here, using flat-map selector 2, handler 4
                // and toast 2.
                CartCheckoutPresenter cartCheckoutPresenter6 = this.presenter;
                SingleFlatMap flatMap6 = new SingleFlatMap(cartCheckoutPresenter6.createSingle(), new CheckoutErrorConsumer(new PresenterFlatMapFunction(cartCheckoutPresenter6, this.id, this.amount, 2), 7));
                Single single6 = ExtensionsKt.applySchedulers(flatMap6);
                if (single6 != null) {
                    ConsumerSingleObserver observer6 = new ConsumerSingleObserver(new CheckoutErrorConsumer(new CheckoutErrorHandler(cartCheckoutView, 4), 8), new CheckoutErrorConsumer(new ErrorToastAction(cartCheckoutView, this.context, 2), 10));
                    single6.subscribe(observer6);
                    CompositeDisposable compositeDisposable6 = cartCheckoutPresenter6.compositeDisposable;
                    if (compositeDisposable6 != null) {
                        compositeDisposable6.add(observer6);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The context is used only for the error toast. Whichever branch runs, nothing is sent back
     * through the stored fields.
     */
    public CartCheckoutViewAction(CartCheckoutPresenter cartCheckoutPresenter, Integer id, Double amount, Context context, int i) {
        this.mode = i;
        this.presenter = cartCheckoutPresenter;
        this.id = id;
        this.amount = amount;
        this.context = context;
    }

}
