/*
 * Places an order from the cart checkout screen using the stored order details. run shows loading
 * and takes the presenter's prepareRequest Single. It flat-maps that Single's value through an
 * OrderRequestSource built from all six order fields. It then subscribes with a success consumer
 * that also receives the phone number and an error handler bound to the view. The observer is
 * added to the presenter's CompositeDisposable when one exists.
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

public final class CheckoutSubscribeAction implements MvpBasePresenter.ViewAction<MvpView> {
    public final CartCheckoutPresenter presenter;
    public final String phone;
    public final String address;
    public final float amount;
    public final String couponCode;
    public final String orderId;
    public final int quantity;

    /**
     * Parameter order differs from field order: amount, orderId, phone, quantity, couponCode,
     * address. Four of these are Strings, so swapping two of them still compiles but sends
     * mismatched data.
     */
    public CheckoutSubscribeAction(final CartCheckoutPresenter presenter, final float amount,
                                   final String orderId, final String phone, final int quantity,
                                   final String couponCode, final String address) {
        this.presenter = presenter;
        this.amount = amount;
        this.orderId = orderId;
        this.phone = phone;
        this.quantity = quantity;
        this.couponCode = couponCode;
        this.address = address;
    }

    @Override
    public final void run(MvpView view) {
        CartCheckoutView cartCheckoutView = (CartCheckoutView) view;
        cartCheckoutView.showLoading();
        final SingleCreate fetchLocalCartList = presenter.prepareRequest();
        // The arguments follow this class's constructor order, not the order in which the fields
        // are declared.
        final OrderRequestSource presentoRequest = new OrderRequestSource(presenter, amount, orderId, phone, quantity, couponCode, address);
        final CheckoutMapper requestForPlaceOrder =
                new CheckoutMapper(presentoRequest, 5);


        Single map = ExtensionsKt.applySchedulers(new SingleFlatMap<>(fetchLocalCartList, requestForPlaceOrder));
        // A null Single skips subscription, and nothing in run then hides the loading state.
        if (map != null) {
            // The phone number goes to the success side as well as into the request, so the
            // success callback receives it directly along with the view.
            final ViewTextConsumer consumer =
                    new ViewTextConsumer(cartCheckoutView, phone, 0);
            final CheckoutMapper updateView = new CheckoutMapper(consumer, 6);

            final CheckoutErrorHandler checkoutErrorHandler = new CheckoutErrorHandler(cartCheckoutView, 14);
            final CheckoutMapper errorQuantityPresetor = new CheckoutMapper(checkoutErrorHandler, 7);
            final ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(updateView, errorQuantityPresetor);
            map.subscribe(consumerSingleObserver);
            CompositeDisposable compositeDisposable = presenter.compositeDisposable;
            if (compositeDisposable != null) {
                compositeDisposable.add(consumerSingleObserver);
            }


        }
    }



}
