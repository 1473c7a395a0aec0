/*
 * Routes a checkout result to one of four screen callbacks by kind, hiding loading first in every
 * branch. The kind fixes the expected result type, so a value of another type throws
 * ClassCastException after loading is already hidden.
 */
package app.cartcheckout;

import com.app.foodmandu.model.checkout.CheckoutDeliveryResponse;
import com.app.foodmandu.model.checkout.CheckoutValidateResponse;
import com.app.foodmandu.model.checkout.PaymentRequestData;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a checkout request's outcome to the checkout screen. Kinds 1, 3, 4, 5, 7 and 8 get a payment
 * gateway's request data, 9 and 12 where and when the vendor delivers, 19 the checked totals. Every
 * other kind gets an error: the loading is hidden and its message shown.
 */
public final class CheckoutErrorHandler implements Function1<Object, Unit> {
    public final int kind;
    public final CartCheckoutView view;

    public CheckoutErrorHandler(CartCheckoutView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Unit invoke(Object result) {
        // Several kinds share one branch because different payment gateways yield the same
        // PaymentRequestData. A new gateway kind must be added here, or it falls to the error
        // branch and fails when its result is cast to Throwable.
        switch (this.kind) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                this.view.hideLoading();
                this.view.onPaymentRequestLoaded((PaymentRequestData) result);
                return Unit.INSTANCE;
            case 9:
            case 12:
                this.view.hideLoading();
                this.view.onDeliveryLoaded((CheckoutDeliveryResponse) result);
                return Unit.INSTANCE;
            case 19:
                this.view.hideLoading();
                this.view.onCheckoutValidated((CheckoutValidateResponse) result);
                return Unit.INSTANCE;
            default:
                this.view.hideLoading();
                // A null message is passed to the screen as null.
                this.view.showMessage(((Throwable) result).getMessage());
                return Unit.INSTANCE;
        }
    }
}
