/*
 * Holds the checkout's current choices in fields the fragment sets, and turns each request into an
 * action object run by BasePresenter's runAction. The public request methods differ only in that
 * object and its arguments. addVoucherRequest and removeCartItemRequest return a repository Single
 * for a caller to subscribe. changeCartItem and makeFavourite subscribe themselves through
 * request, reporting to the view they are given. The repositories receive the base presenter's
 * compositeDisposable.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.callback.ActionCallback
import app.callback.PresenterActionAdapter
import app.cartcheckout.CartCheckoutViewAction
import app.cartcheckout.CheckoutRetryAction
import app.cartcheckout.CheckoutSubscribeAction
import com.app.foodmandu.feature.cart.CartInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import com.app.foodmandu.model.voucher.AddVoucherRequest
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * The checkout screen's requests, for the vendor, address, cart, payment method, voucher and rider
 * tip the screen last chose.
 */
class CartCheckoutPresenter : BasePresenter() {

    /**
     * One interactor per presenter, providing both the cart-confirm and the shopping-cart
     * repositories.
     */
    @JvmField
    val interactor = CartInteractor()

    /**
     * Copied from the fragment once, at creation, and sent with every voucher lookup.
     */
    @JvmField
    var vendorId: Int = 0

    /**
     * This field and those below start as null or 0 and change only when the fragment sets them
     * after a user choice or a loaded cart.
     */
    @JvmField
    var addressId: Int? = null

    @JvmField
    var shoppingCartId: Int? = null

    @JvmField
    var paymentId: Int = 0

    @JvmField
    var amount: Double? = null

    /**
     * Set when a voucher is added, and passed by the fragment as the coupon of a phone order.
     */
    @JvmField
    var voucherCode: String? = null

    @JvmField
    var riderTip: Double? = null

    /** The cart, handed to the screen's callback. */
    fun getHomePageData(activity: FragmentActivity, callback: CheckoutCartCallback) =
        runAction(ActionCallback(this, 9, activity, callback))

    /** Where and when the vendor delivers. */
    fun getDeliveryInfo() = runAction(CheckoutRetryAction(this, 1))

    /** The server's check of the cart: totals, discount, unavailable items. */
    fun validateCheckout() = runAction(CheckoutRetryAction(this, 0))

    /** The user's active vouchers at the vendor; [text] comes back with them. */
    fun getVouchers(text: String?) = runAction(ActionCallback(this, 10, vendorId, text))

    /** Adds a voucher to the user's vault; [text] comes back with the result. */
    fun addVoucher(request: AddVoucherRequest, text: String?) = runAction(ActionCallback(this, 11, request, text))

    /** A payment gateway's request data: [mode] 0 IMEPay, 1 CyberSource, 2 NabilPay, 3 eSewa, 4 ConnectIPS, other FonePay. */
    fun getPaymentRequest(mode: Int, addressId: Int?, amount: Double?, context: Context?) =
        runAction(CartCheckoutViewAction(this, addressId, amount, context, mode))

    /** The server's status message of a payment, shown with [requestCode]. */
    fun checkPaymentStatus(transactionId: String, requestCode: Int) =
        runAction(PresenterActionAdapter(this, requestCode, transactionId, 1))

    /** Places the order of cart [orderId] for a phone number and address. */
    fun placeOrder(amount: Float, orderId: String, phone: String, quantity: Int, couponCode: String?, address: String?) =
        runAction(CheckoutSubscribeAction(this, amount, orderId, phone, quantity, couponCode, address))

    /** The token → adding a voucher to the user's vault. */
    fun addVoucherRequest(token: String, request: AddVoucherRequest): Single<Any?> =
        interactor.cartConfirmRepository.addVoucher(token, request, compositeDisposable)

    /** The token → taking a line out of the vendor's cart. */
    fun removeCartItemRequest(token: String, shoppingCartItemId: Int?, vendorId: Int?, shoppingCartId: Int?): Single<Any?> =
        interactor.shoppingCartRepository.updateCart(token, "DELETE", shoppingCartItemId, vendorId, shoppingCartId, compositeDisposable)

    /** Sets a product's quantity in the cart. */
    fun changeCartItem(view: CartCheckoutView, foodCart: FoodCart) =
        request(view, createSingle().flatMap { interactor.shoppingCartRepository.changeCartItem(it, foodCart, compositeDisposable) }) {
            // The result is cast to ShoppingCartResponse and handed to the screen, which redraws
            // the whole cart with it.
            view.onCartItemChanged(it as ShoppingCartResponse)
        }

    /** Marks or unmarks a product as a favourite. */
    fun makeFavourite(view: CartCheckoutView, item: FavouriteItem) =
        request(view, createSingle().flatMap { interactor.shoppingCartRepository.makeFoodFavouriteUnFavourite(it, item, compositeDisposable) }) {
            // Only the server's message reaches the screen. The item's favourite flag is not
            // changed here.
            view.onFavouriteChanged(it as GeneralSuccessResponse)
        }

    /**
     * Both outcomes hide the loader first. Success then passes the raw result on, and failure
     * shows the error's message, which may be null.
     */
    private fun request(view: CartCheckoutView, single: Single<Any?>, onSuccess: (Any?) -> Unit) {
        // applySchedulers may return null, and then nothing is subscribed and no callback runs.
        applySchedulers(single)?.let {
            // ConsumerSingleObserver is both the observer and a Disposable, so the same object
            // subscribes and is tracked.
            val observer = ConsumerSingleObserver<Any?>({ result ->
                view.hideLoading()
                // The loader is hidden before onSuccess, so a success handler that shows loading
                // again is not undone.
                onSuccess(result)
            }, { error ->
                view.hideLoading()
                view.showMessage(error.message)
            })
            it.subscribe(observer)
            // Tracking the observer in compositeDisposable ties it to the presenter's disposal.
            // When compositeDisposable is null the request still runs but is not tracked.
            compositeDisposable?.add(observer)
        }
    }
}
