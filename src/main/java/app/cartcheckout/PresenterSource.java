/*
 * Selects one checkout-repository call by kind and feeds it the token plus presenter fields read
 * when invoke runs, so changes made to vendor, address, voucher or tip after construction are
 * seen.
 */
package app.cartcheckout;

import com.app.foodmandu.model.checkout.CheckoutValidate;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;

import kotlin.jvm.functions.Function1;

/**
 * Turns the access token into one of the checkout screen's loads, for the presenter's vendor and
 * address. Kind 0: the cart; 1: where and when the vendor delivers; 2: the server's check of the cart
 * with the chosen voucher and rider tip.
 */
public final class PresenterSource implements Function1<Object, Object> {
    public final int kind;
    public final CartCheckoutPresenter presenter;

    public PresenterSource(CartCheckoutPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object token) {
        CartCheckoutPresenter p = this.presenter;
        // Any kind other than 0 or 1 takes the validate branch.
        switch (this.kind) {
            case 0:
                return p.interactor.checkOutRepository.getCart((String) token, p.vendorId, p.compositeDisposable);
            case 1:
                return p.interactor.checkOutRepository.getCheckoutDelivery((String) token, p.vendorId, p.addressId, p.compositeDisposable);
            default:
                // The validate body copies the cart id, vendor, address, voucher code and rider
                // tip at this moment, so later presenter changes need a new request.
                CheckoutValidate validate = new CheckoutValidate(p.shoppingCartId, p.vendorId, p.addressId, p.voucherCode, p.riderTip);
                return p.interactor.checkOutRepository.validateRequest((String) token, validate, p.compositeDisposable);
        }
    }
}
