/*
 * Starts the checkout load when a presenter runs it against its attached view. It shows the
 * loading state, builds a CheckoutRequest from the two stored ints, wraps it in a Single and
 * subscribes with view-bound success and error consumers. The subscription is handed to the
 * presenter's CompositeDisposable so the presenter can dispose it later. The view passed to run
 * must be a CartCheckoutView, or the cast throws ClassCastException.
 */
package app.cartcheckout;

import app.requests.CheckoutRequest;

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;

public final class CheckoutLoadAction implements MvpBasePresenter.ViewAction<MvpView> {

    public final CartCheckoutPresenter presenter;
    public final int firstValue;
    public final int secondValue;

    public CheckoutLoadAction(final CartCheckoutPresenter presenter, final int firstValue, final int secondValue) {
        this.presenter = presenter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run(MvpView view) {
        CartCheckoutView cartCheckoutView = (CartCheckoutView) view;
        cartCheckoutView.showLoading();

        final CheckoutRequest checkoutRequest = new CheckoutRequest(firstValue, secondValue);
        // The request object is the Single's on-subscribe source, so no request work starts until
        // the subscribe call below.
        final SingleCreate checkoutSingle = new SingleCreate<>(checkoutRequest);

        Single map = ExtensionsKt.applySchedulers(checkoutSingle);
        // When applySchedulers yields null, nothing is subscribed and nothing in this method
        // reverses the earlier showLoading.
        if (map != null) {
            final CheckoutErrorHandler checkoutErrorHandler = new CheckoutErrorHandler(cartCheckoutView, 9);
            final CheckoutErrorConsumer validatedCheckoutSucessHandler = new CheckoutErrorConsumer(checkoutErrorHandler, 24);
            final CheckoutErrorHandler basicErrorHandler = new CheckoutErrorHandler(cartCheckoutView, 10);
            final CheckoutErrorConsumer basicCheckoutErrorHandler = new CheckoutErrorConsumer(basicErrorHandler, 25);
            // ConsumerSingleObserver takes the success consumer first and the error consumer
            // second; swapping them would route results to the error path.
            final ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(validatedCheckoutSucessHandler, basicCheckoutErrorHandler);
            map.subscribe(consumerSingleObserver);
            CompositeDisposable compositeDisposable = presenter.compositeDisposable;
            // With no container the subscription still runs but is not tracked, so the presenter
            // cannot dispose it.
            if (compositeDisposable != null) {
                compositeDisposable.add(consumerSingleObserver);
            }


        }


    }

}
