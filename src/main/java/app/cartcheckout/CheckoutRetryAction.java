/*
 * Reloads checkout data along one of two request paths chosen by buttonId. Each path shows loading
 * and takes the presenter's prepareRequest Single. It flat-maps that Single's value into a second
 * request through a PresenterSource wrapped in a CheckoutMapper, then subscribes with view-bound
 * success and error callbacks. The observer is registered with the presenter's CompositeDisposable
 * so it can be disposed with the presenter. The two paths differ only in the int arguments given
 * to their source, mapper and handler objects.
 */
package app.cartcheckout;

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

public final class CheckoutRetryAction implements MvpBasePresenter.ViewAction<MvpView> {
    /**
     * Only 0 selects the first path; every other value, for example 1 or -1, goes to default.
     */
    public final int buttonId;
    public final CartCheckoutPresenter presenter;

    public CheckoutRetryAction(final CartCheckoutPresenter presenter, final int buttonId) {
        this.buttonId = buttonId;
        this.presenter = presenter;
    }

    @Override
    public final void run(MvpView view) {
        CartCheckoutView cartCheckoutView = (CartCheckoutView) view;
        switch (buttonId) {
            case 0:
                cartCheckoutView.showLoading();
            // SingleFlatMap waits for this Single's success value and hands it to the mapper,
            // whose resulting Single carries the result that reaches the view callbacks.
            final SingleCreate requestSource = presenter.prepareRequest();
            final PresenterSource customerAccountIdFromPreviousOrderRequest = new PresenterSource(presenter, 2);
            final CheckoutMapper checkoutRequest = new CheckoutMapper(customerAccountIdFromPreviousOrderRequest, 20);
            Single map = ExtensionsKt.applySchedulers(new SingleFlatMap<>(requestSource, checkoutRequest));
            // A null Single skips subscription entirely, and the loading state set above is left
            // as it is.
            if (map != null) {
                final CheckoutErrorHandler checkoutErrorHandler = new CheckoutErrorHandler(cartCheckoutView, 19);
                final CheckoutMapper discountCalculatedView = new CheckoutMapper(checkoutErrorHandler, 21);
                final CheckoutErrorHandler checkoutErrorHandler2 = new CheckoutErrorHandler(cartCheckoutView, 20);
                final CheckoutMapper errorDiscounView = new CheckoutMapper(checkoutErrorHandler2, 22);
                // Success goes to the first consumer and errors to the second, each wrapping a
                // CheckoutErrorHandler bound to the same view.
                final ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(discountCalculatedView, errorDiscounView);
                map.subscribe(consumerSingleObserver);
                CompositeDisposable compositeDisposable = presenter.compositeDisposable;
                if (compositeDisposable != null) {
                    compositeDisposable.add(consumerSingleObserver);
                }

            }

               // This return keeps case 0 from falling through into default, which would show
               // loading again and start the second request as well.
               return;

            default:


                cartCheckoutView.showLoading();
                // Same pipeline as case 0, but the PresenterSource gets 1 instead of 2 and the
                // mapper and handler ints differ.
                final SingleCreate fetchLocalCartList = presenter.prepareRequest();
                final PresenterSource presentoRequest = new PresenterSource(presenter, 1);
                final CheckoutMapper requestForPlaceOrder =
                        new CheckoutMapper(presentoRequest, 2);


                Single map2 = ExtensionsKt.applySchedulers(new SingleFlatMap<>(fetchLocalCartList, requestForPlaceOrder));
                if (map2 != null) {
                    final CheckoutErrorHandler checkoutErrorHandler3 = new CheckoutErrorHandler(cartCheckoutView, 12);
                    final CheckoutMapper updateView = new CheckoutMapper(checkoutErrorHandler3, 3);

                    final CheckoutErrorHandler checkoutErrorHandler4 = new CheckoutErrorHandler(cartCheckoutView, 13);
                    final CheckoutMapper errorQuantityPresetor = new CheckoutMapper(checkoutErrorHandler4, 4);
                    final ConsumerSingleObserver consumerSingleObserver2 = new ConsumerSingleObserver(updateView, errorQuantityPresetor);
                    map2.subscribe(consumerSingleObserver2);
                    CompositeDisposable compositeDisposable2 = presenter.compositeDisposable;
                    // Without a container the observer is still subscribed but cannot be disposed
                    // through the presenter.
                    if (compositeDisposable2 != null) {
                        compositeDisposable2.add(consumerSingleObserver2);
                    }


                }

                return;

        }
    }
}
