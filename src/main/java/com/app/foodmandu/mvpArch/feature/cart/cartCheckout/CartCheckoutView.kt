/*
 * Declares how a checkout presenter hands each request's outcome to the checkout screen: payment
 * request data, delivery details, the validation result, vouchers, a placed order, cart and
 * favourite changes, and plain messages. A status call's outcome also carries a requestId.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.checkout.CheckoutDeliveryResponse
import com.app.foodmandu.model.checkout.CheckoutOrderResponse
import com.app.foodmandu.model.checkout.CheckoutValidateResponse
import com.app.foodmandu.model.checkout.PaymentRequestData
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse

/** The checkout screen. */
interface CartCheckoutView : BaseView {

    /** A status call's outcome: 200 with the server's text, or 400 with the error's. */
    fun showStatusResult(code: Int?, message: String?, requestId: Int)

    fun onPaymentRequestLoaded(data: PaymentRequestData)

    fun onDeliveryLoaded(delivery: CheckoutDeliveryResponse)

    fun onCheckoutValidated(result: CheckoutValidateResponse)

    /**
     * The voucher list is untyped, so the screen must cast its elements itself.
     */
    fun onVouchersLoaded(vouchers: List<*>, text: String?)

    fun onVoucherAdded(text: String?, response: GeneralSuccessResponse)

    fun onOrderPlaced(phone: String?, order: CheckoutOrderResponse)

    fun onCartItemChanged(cart: ShoppingCartResponse)

    /**
     * The removed line's product id may be null, and the updated cart comes with it.
     */
    fun onCartItemRemoved(productId: Int?, cart: ShoppingCartResponse)

    fun onFavouriteChanged(response: GeneralSuccessResponse)

    fun showMessage(message: String?)
}
