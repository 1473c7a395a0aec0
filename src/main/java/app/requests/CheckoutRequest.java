/*
 * Works as a Single source: on each subscription it makes the checkout delivery call, waits for
 * it, and passes the raw response with the emitter to emitResponse.
 */
package app.requests;

import com.app.foodmandu.apiInterface.ApiClient;
import com.app.foodmandu.feature.shared.repository.ResponseSinglesKt;
import com.app.foodmandu.util.prefs.Prefs;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import retrofit2.Response;

/**
 * Fetches again where and when the vendor delivers to the user (the saved addresses, days and time
 * slots), with the stored access token. An addressId of 0 means no address is chosen yet.
 */
public final class CheckoutRequest implements SingleOnSubscribe<Object> {
    public final int vendorId;
    public final int addressId;

    public CheckoutRequest(int vendorId, int addressId) {
        this.vendorId = vendorId;
        this.addressId = addressId;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        String token = Prefs.getString(Prefs.ACCESS_TOKEN, "");
        // blockingGet holds the subscribing thread until the call answers. An addressId of 0 is
        // sent as null, so no address goes with the call; 12 goes as 12.
        Response<?> response = ApiClient.getApi().getCheckoutDelivery(token, this.vendorId, this.addressId != 0 ? this.addressId : null).blockingGet();
        ResponseSinglesKt.emitResponse(response, (SingleEmitter) emitter);
    }
}
