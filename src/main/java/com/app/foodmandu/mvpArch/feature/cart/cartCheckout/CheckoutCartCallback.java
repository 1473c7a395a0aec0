/*
 * Delivers the checkout cart request's outcome to CartCheckoutFragment: on success the loading
 * indicator is hidden and the cart is drawn, and on failure the error's message is shown as a
 * toast.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout;

import androidx.fragment.app.FragmentActivity;

import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse;
import com.app.foodmandu.util.Util;

/** The checkout screen's callback for its cart: shown when it loads, or why it did not. */
public final class CheckoutCartCallback {

    private final CartCheckoutFragment fragment;

    public CheckoutCartCallback(CartCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    public void onDataLoaded(FragmentActivity activity, ShoppingCartResponse cart) {
        // A finishing activity gets nothing drawn, and its loading indicator is left as it is.
        if (activity.isFinishing()) {
            return;
        }
        fragment.hideLoading();
        fragment.showCart(cart);
    }

    public void onFailed(Throwable error) {
        fragment.hideLoading();
        Util.showToast(fragment.getContext(), error.getMessage());
    }
}
