/*
 * Works as a token-to-request step for the checkout presenter, reaching through its interactor to
 * the cart-confirm repository.
 */
package app.cartcheckout;

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;

import kotlin.jvm.functions.Function1;

/** Turns the access token into the request for the user's active vouchers at the vendor (kind 0). */
public final class CheckoutRequestMapper implements Function1<Object, Object> {
    public final int kind;
    public final CartCheckoutPresenter presenter;
    public final Integer id;

    public CheckoutRequestMapper(CartCheckoutPresenter presenter, Integer id, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public Object invoke(Object token) {
        // The token must be a String; id goes through as captured, null included, along with the
        // presenter's compositeDisposable.
        return this.presenter.interactor.cartConfirmRepository.getVoucherVaultList((String) token, this.id, this.presenter.compositeDisposable);
    }
}
