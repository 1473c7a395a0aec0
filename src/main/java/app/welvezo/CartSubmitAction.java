/*
 * Runs as an Mvp view action against the attached view. It shows loading, builds the order
 * request, and chains the presenter's token Single into the checkout call through flatMap. A
 * ConsumerSingleObserver receives the outcome and hides loading on either path, then tells the
 * view of the order or toasts the error message. The observer joins the presenter's composite
 * disposable, so clearing that disposable stops a pending result from reaching the view.
 */
package app.welvezo;

import android.content.Context;

import com.app.foodmandu.enums.OrderType;
import com.app.foodmandu.model.CartUserDetail;
import com.app.foodmandu.model.Restaurant;
import com.app.foodmandu.model.checkout.CheckoutOrderRequest;
import com.app.foodmandu.model.checkout.CheckoutOrderResponse;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;
import com.app.foodmandu.util.Util;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;

/**
 * Places the order of the checkout screen once its checks have passed: the cart of the restaurant,
 * delivered to the user detail, with the presenter's payment method, voucher and the remarks. The
 * screen is told of the placed order, or shown the server's message.
 */
public final class CartSubmitAction implements MvpBasePresenter.ViewAction<MvpView> {
    public final OrderType orderType;
    public final CartUserDetail cartUserDetail;
    public final Restaurant restaurant;
    public final Context context;
    public final String orderRemarks;
    public final CartCheckoutPresenter presenter;

    public CartSubmitAction(OrderType orderType, CartUserDetail cartUserDetail, Restaurant restaurant, Context context, String orderRemarks, CartCheckoutPresenter presenter) {
        this.orderType = orderType;
        this.cartUserDetail = cartUserDetail;
        this.restaurant = restaurant;
        this.context = context;
        this.orderRemarks = orderRemarks;
        this.presenter = presenter;
    }

    @Override
    public void run(MvpView view) {
        CartCheckoutView checkoutView = (CartCheckoutView) view;
        checkoutView.showLoading();
        CartCheckoutPresenter p = this.presenter;
        String restaurantId = this.restaurant != null ? this.restaurant.getRestaurantId() : null;
        // The restaurant's id string takes precedence over the presenter's vendorId. For example,
        // a restaurant id of "42" gives 42, while a null restaurant or id falls back to
        // p.vendorId; an id that is not a number throws NumberFormatException.
        Integer vendorId = restaurantId != null ? Integer.valueOf(restaurantId) : Integer.valueOf(p.vendorId);
        // A null orderType or cartUserDetail becomes a null field instead of throwing. The
        // presenter's cart id, payment, amount, voucher and rider tip are read once, at this
        // point.
        CheckoutOrderRequest request = new CheckoutOrderRequest(vendorId, p.shoppingCartId, this.orderType != null ? this.orderType.name() : null,
                p.paymentId, p.amount, p.voucherCode, this.orderRemarks, this.cartUserDetail != null ? this.cartUserDetail.getPhone1() : null,
                this.cartUserDetail, null, this.cartUserDetail != null ? this.cartUserDetail.getUserAddress() : null, p.riderTip);
        // The token Single runs first, and the token it emits becomes the checkout call's token.
        Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(p.createSingle(),
                token -> p.interactor.cartConfirmRepository.checkoutOrders(token, request, p.compositeDisposable)));
        if (single != null) {
            ConsumerSingleObserver<Object> observer = new ConsumerSingleObserver<>(order -> {
                checkoutView.hideLoading();
                checkoutView.onOrderPlaced(request.getPhone(), (CheckoutOrderResponse) order);
            }, error -> {
                checkoutView.hideLoading();
                // A failure only shows a toast; the view gets no error callback.
                Util.showToast(this.context, error.getMessage());
            });
            single.subscribe(observer);
            CompositeDisposable compositeDisposable = p.compositeDisposable;
            // Subscribing has already happened, so without a composite disposable the order still
            // goes out, only untracked.
            if (compositeDisposable != null) {
                compositeDisposable.add(observer);
            }
        }
    }
}
