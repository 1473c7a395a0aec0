/*
 * Hides loading, then calls one screen callback chosen by kind, passing both the typed result and
 * the captured text.
 */
package app.cartcheckout;

import com.app.foodmandu.model.checkout.CheckoutOrderResponse;
import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a checkout request's result to the screen together with the text the request was made
 * with. Kind 0: the order placed for that phone number; 1: the vouchers to choose from; 2: the voucher
 * added.
 */
public final class ViewTextConsumer implements Function1<Object, Unit> {
    public final int kind;
    public final CartCheckoutView view;
    public final String text;

    public ViewTextConsumer(CartCheckoutView view, String text, int kind) {
        this.kind = kind;
        this.view = view;
        this.text = text;
    }

    @Override
    public Unit invoke(Object result) {
        this.view.hideLoading();
        // Kind 2 and any unknown kind take the voucher-added branch, where the cast throws
        // ClassCastException if the request returned another type.
        switch (this.kind) {
            case 0:
                this.view.onOrderPlaced(this.text, (CheckoutOrderResponse) result);
                return Unit.INSTANCE;
            case 1:
                // Unlike the other branches, the result comes before the text, and the list's
                // element type is not checked here.
                this.view.onVouchersLoaded((List<?>) result, this.text);
                return Unit.INSTANCE;
            default:
                this.view.onVoucherAdded(this.text, (GeneralSuccessResponse) result);
                return Unit.INSTANCE;
        }
    }
}
