/*
 * A Kotlin-callable error callback that ends the checkout view's loading state and shows the
 * throwable's message as a toast in the stored context.
 */
package app.cartcheckout;

import android.content.Context;

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;
import com.app.foodmandu.util.Util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorToastAction implements Function1<Throwable, Unit> {
    public final int kind;
    public final CartCheckoutView view;
    public final android.content.Context context;


    public ErrorToastAction(final CartCheckoutView view, final android.content.Context context, final int kind) {
        this.kind = kind;
        this.view = view;
        this.context = context;
    }

    // Every kind behaves the same: hide the loading state and show the error message.
    @Override
    public final Unit invoke(Throwable throwable) {
        view.hideLoading();
        // The text comes from getMessage, not getLocalizedMessage, and it can be null for a
        // throwable created without a message.
        String message = throwable.getMessage();
        Util.showToast(context, message);
        return Unit.INSTANCE;
    }
}
