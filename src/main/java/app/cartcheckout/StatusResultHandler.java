/*
 * Reports a request outcome to the checkout view as a status code, a text and the stored request
 * id, choosing between success and failure handling by kind.
 */
package app.cartcheckout;

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusResultHandler implements Function1<Object, Unit> {
    public final int kind;
    public final CartCheckoutView view;
    public final int requestId;

    public StatusResultHandler(final CartCheckoutView view, final int requestId, final int kind) {
        this.kind = kind;
        this.view = view;
        this.requestId = requestId;
    }

    @Override
    public final Unit invoke(Object o) {
        // Only kind 0 counts as success. For example, kind 0 with "ok" and requestId 7 calls
        // showStatusResult(200, "ok", 7), while any other kind expects a Throwable and reports 400
        // with its localized message. An argument of the wrong type throws ClassCastException.
        switch (kind) {
            case 0: {
                // Success: the argument is the response text
                String string = ((String) o);
                Integer successCode = 200;
                view.showStatusResult(successCode, string, requestId);
                return Unit.INSTANCE;
            }
            default: {
                // Failure: the argument is the error
                Throwable throwable = (Throwable) o;
                Integer errorCode = 400;
                String message = throwable.getLocalizedMessage();
                view.showStatusResult(errorCode, message, requestId);
                return Unit.INSTANCE;
            }
        }
    }
}
