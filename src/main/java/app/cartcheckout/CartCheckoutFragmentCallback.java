/*
 * Turns single-argument view events from the checkout screen into actions on the fragment,
 * choosing the branch by the mode fixed at construction. Each instance holds one fragment and one
 * mode, so the fragment creates one instance per event kind. Some branches change fragment state
 * directly: the payment selection writes the selected position and payment id. Other branches hand
 * work to the fragment's presenter through a task object.
 */
package app.cartcheckout;

import android.view.View;

import app.welvezo.ReactiveTask;

import com.app.foodmandu.model.CartItem;
import com.app.foodmandu.model.Restaurant;
import com.app.foodmandu.model.checkout.PaymentObj;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.cart.riderTipBottomSheet.RiderTipBottomSheetFragment;
import com.app.foodmandu.util.KeyboardUtils;
import com.app.foodmandu.util.Util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every branch returns Unit.INSTANCE. The argument is cast to the type its branch expects, so
 * passing the wrong type to an instance throws ClassCastException.
 */
public final class CartCheckoutFragmentCallback implements Function1<Object, Unit> {
    public final int mode;
    public final CartCheckoutFragment fragment;

    @Override
    public Unit invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                CartCheckoutFragment cartCheckoutFragment = this.fragment;
                cartCheckoutFragment.onTextSubmitted(str);
                // The keyboard is hidden only after the text has been passed to the fragment. The
                // View handed to hideKeyboard is newly built from the fragment's context.
                new KeyboardUtils(cartCheckoutFragment.requireActivity()).hideKeyboard(new View(cartCheckoutFragment.getContext()));
                return Unit.INSTANCE;
            case 1:
                Integer num = (Integer) obj;
                CartCheckoutFragment cartCheckoutFragment2 = this.fragment;
                // Loading is shown before the login and cart checks, so it is shown even when
                // neither later check passes.
                cartCheckoutFragment2.showLoading();
                if (Util.isLoggedIn()) {
                    Integer vendorId = null;
                    // A null product id skips the lookup, and an id with no matching cart item
                    // gives null. In both cases no request is made.
                    CartItem cartByProductId = num != null ? CartItem.getCartByProductId(num.intValue()) : null;
                    if (cartByProductId != null) {
                        CartCheckoutPresenter cartCheckoutPresenter = (CartCheckoutPresenter) cartCheckoutFragment2.presenter;
                        Integer shoppingCartItemId = cartByProductId.getShoppingCartItemId();
                        Restaurant restaurant = cartCheckoutFragment2.restaurant;
                        if (restaurant != null) {
                            String restaurantId = restaurant.getRestaurantId();
                            if (restaurantId != null) {
                                // The restaurant id is stored as a string and parsed here. A
                                // non-numeric value throws NumberFormatException, and a missing
                                // restaurant or id leaves vendorId null.
                                vendorId = Integer.parseInt(restaurantId);
                            }
                        }
                        Integer shoppingCartId = cartByProductId.getShoppingCartId();
                        Integer productId = cartByProductId.getProductId();
                        // getClass() throws NullPointerException when the presenter is null, so a
                        // missing presenter fails here before the task is built.
                        cartCheckoutPresenter.getClass();
                        cartCheckoutPresenter.runAction(new ReactiveTask(cartCheckoutPresenter, shoppingCartItemId, vendorId, shoppingCartId, productId, 6));
                    }
                }
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;
                CartCheckoutFragment cartCheckoutFragment3 = this.fragment;
                // The string argument is not used. The sheet opens with the fragment's current
                // rider tip, and the default branch below does the same.
                new RiderTipBottomSheetFragment(cartCheckoutFragment3, cartCheckoutFragment3.riderTip).show(cartCheckoutFragment3.requireFragmentManager(), "RiderTipBottomSheet");
                return Unit.INSTANCE;
            case 3:
                this.fragment.processPayment((PaymentObj) obj);
                return Unit.INSTANCE;
            case 4:
                Integer num2 = (Integer) obj;
                CartCheckoutFragment cartCheckoutFragment4 = this.fragment;
                cartCheckoutFragment4.selectedPaymentPosition = num2;
                // The position must be a valid index into paymentList, or get throws. A null entry
                // at that index gives a payment id of 0.
                PaymentObj paymentObj = (PaymentObj) cartCheckoutFragment4.paymentList.get(num2.intValue());
                cartCheckoutFragment4.paymentId = paymentObj != null ? paymentObj.getPaymentid() : 0;
                // The stored paymentId is passed along with the fragment's existing paymentValue.
                // The value itself is not changed here.
                cartCheckoutFragment4.onPaymentSelected(cartCheckoutFragment4.paymentId, cartCheckoutFragment4.paymentValue);
                return Unit.INSTANCE;
            default:
                String str3 = (String) obj;
                CartCheckoutFragment cartCheckoutFragment5 = this.fragment;
                new RiderTipBottomSheetFragment(cartCheckoutFragment5, cartCheckoutFragment5.riderTip).show(cartCheckoutFragment5.requireFragmentManager(), "RiderTipBottomSheet");
                return Unit.INSTANCE;
        }
    }

    public CartCheckoutFragmentCallback(CartCheckoutFragment cartCheckoutFragment, int i) {
        this.mode = i;
        this.fragment = cartCheckoutFragment;
    }

}
