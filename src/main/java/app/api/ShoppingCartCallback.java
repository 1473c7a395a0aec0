/*
 * Takes the Retrofit Response of a cart request, stores the returned cart locally for kind 0, and
 * settles the captured emitter through emitResponse.
 */
package app.api;

import com.app.foodmandu.model.CartItem;
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse;
import com.app.foodmandu.feature.shared.repository.ResponseSinglesKt;
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository;

import io.reactivex.SingleEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

/**
 * Success step of the cart requests: turns the server's response into one signal on the emitter.
 * Kind 0 is a changed cart item (the returned cart is also stored on the device), 4 a favourite
 * toggled, 5 a cart deleted. A 503 is sent on as the text "503", any other failure as the server's
 * own message.
 */
public final class ShoppingCartCallback implements Function1<Object, Unit> {
    public final SingleEmitter emitter;
    public final ShoppingCartRepository repository;
    public final int kind;

    public ShoppingCartCallback(SingleEmitter emitter, ShoppingCartRepository repository, int kind) {
        this.kind = kind;
        this.emitter = emitter;
        this.repository = repository;
    }

    /**
     * Same as the first constructor with the first two arguments swapped, so callers may pass
     * either the repository or the emitter first.
     */
    public ShoppingCartCallback(ShoppingCartRepository repository, SingleEmitter emitter, int kind) {
        this(emitter, repository, kind);
    }

    @Override
    public Unit invoke(Object result) {
        Response response = (Response) result;
        // Only kind 0 with a 2xx answer touches the local cart. The cart is saved before the
        // emitter is settled, so the local copy is already updated by the time the result is
        // signalled.
        if (this.kind == 0 && response.isSuccessful()) {
            CartItem.saveCart((ShoppingCartResponse) response.body());
        }
        ResponseSinglesKt.emitResponse(response, this.emitter);
        return Unit.INSTANCE;
    }
}
