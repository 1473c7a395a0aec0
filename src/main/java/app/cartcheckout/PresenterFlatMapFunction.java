/*
 * Maps the kind to the repository's gateway index, then asks for that gateway's payment request,
 * reading the cart id from the presenter when invoked.
 */
package app.cartcheckout;

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;

import kotlin.jvm.functions.Function1;

/**
 * Asks for one payment gateway's request data for the presenter's cart, the address id and the
 * amount. Kind 1 is IMEPay, 4 CyberSource, 3 NabilPay, 0 eSewa, 5 ConnectIPS and 2 FonePay (the order
 * the checkout screen's modes 0 to 5 use them in). The gateways need no access token.
 */
public final class PresenterFlatMapFunction implements Function1<Object, Object> {
    public final int kind;
    public final CartCheckoutPresenter presenter;
    public final Integer id;
    public final Double amount;

    public PresenterFlatMapFunction(CartCheckoutPresenter presenter, Integer id, Double amount, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.id = id;
        this.amount = amount;
    }

    @Override
    public Object invoke(Object token) {
        int gateway;
        // The mapping is kind 1 to 0, 4 to 1, 3 to 2, 0 to 3 and 5 to 4; kind 2 and any unknown
        // kind fall to 5, so a mistyped kind quietly requests gateway 5.
        switch (this.kind) {
            case 1:
                gateway = 0;
                break;
            case 4:
                gateway = 1;
                break;
            case 3:
                gateway = 2;
                break;
            case 0:
                gateway = 3;
                break;
            case 5:
                gateway = 4;
                break;
            default:
                gateway = 5;
                break;
        }
        CartCheckoutPresenter p = this.presenter;
        // A null shoppingCartId stays null rather than becoming the text "null", while 42 becomes
        // "42".
        String cartId = p.shoppingCartId != null ? String.valueOf(p.shoppingCartId) : null;
        // id and amount are passed on unchanged, null included.
        return p.interactor.cartConfirmRepository.getPaymentRequest(gateway, cartId, this.id, this.amount, p.compositeDisposable);
    }
}
