/*
 * Takes the Retrofit Response of a checkout request and settles the captured single emitter once,
 * either directly or through the shared emitResponse helper.
 */
package app.api;

import com.app.foodmandu.feature.shared.repository.ResponseSinglesKt;
import com.app.foodmandu.mvpArch.feature.repository.CartConfirmRepository;

import io.reactivex.SingleEmitter;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

/**
 * Success step of the checkout requests: turns the server's response into one signal on the
 * emitter. Kind 0 is the voucher list (a missing list becomes an empty one), 1 to 5 and 7 the
 * payment gateways' request data, 9 the placed order. A 503 is sent on as the text "503", any other
 * failure as the server's own message.
 */
public final class CartConfirmResponseHandler implements Function1<Object, Unit> {
    public final SingleEmitter emitter;
    public final CartConfirmRepository repository;
    public final int kind;

    public CartConfirmResponseHandler(SingleEmitter emitter, CartConfirmRepository repository, int kind) {
        this.kind = kind;
        this.emitter = emitter;
        this.repository = repository;
    }

    @Override
    public Unit invoke(Object result) {
        Response response = (Response) result;
        // Only kind 0 handles an empty body itself: a 2xx voucher answer with no body succeeds
        // with an empty list instead of going to emitResponse. Every other kind, and every non-2xx
        // answer, goes to the helper.
        if (this.kind == 0 && response.isSuccessful() && response.body() == null) {
            this.emitter.onSuccess(Collections.emptyList());
        } else {
            ResponseSinglesKt.emitResponse(response, this.emitter);
        }
        return Unit.INSTANCE;
    }
}
