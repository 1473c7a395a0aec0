/*
 * Builds a home-delivery checkout order from the captured values plus the presenter's vendor,
 * payment and rider tip, then sends it with the token.
 */
package app.cartcheckout;

import com.app.foodmandu.enums.OrderType;
import com.app.foodmandu.model.checkout.CheckoutOrderRequest;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;

import kotlin.jvm.functions.Function1;

/**
 * Turns the access token into the order of the cart (orderId) for the amount, sent to a phone
 * number and an address, with a coupon code and the number of items the user confirmed.
 */
public final class OrderRequestSource implements Function1<Object, Object> {
    public final CartCheckoutPresenter presenter;
    public final float amount;
    public final String orderId;
    public final String phone;
    public final int quantity;
    public final String couponCode;
    public final String address;

    public OrderRequestSource(CartCheckoutPresenter presenter, float amount, String orderId, String phone, int quantity, String couponCode, String address) {
        this.presenter = presenter;
        this.amount = amount;
        this.orderId = orderId;
        this.phone = phone;
        this.quantity = quantity;
        this.couponCode = couponCode;
        this.address = address;
    }

    @Override
    public Object invoke(Object token) {
        CartCheckoutPresenter p = this.presenter;
        // orderId must hold decimal integer text: "305" becomes 305, while "12a" or null makes
        // Integer.valueOf throw NumberFormatException. The float amount widens to double, so 99.9f
        // arrives as about 99.9000015. Vendor, payment and rider tip are read from the presenter
        // when invoke runs, not at construction.
        CheckoutOrderRequest request = new CheckoutOrderRequest(p.vendorId, Integer.valueOf(this.orderId), OrderType.HOMEDELIVERY.name(),
                p.paymentId, (double) this.amount, this.couponCode, null, this.phone, null, this.quantity, this.address, p.riderTip);
        return p.interactor.cartConfirmRepository.checkoutOrders((String) token, request, p.compositeDisposable);
    }
}
