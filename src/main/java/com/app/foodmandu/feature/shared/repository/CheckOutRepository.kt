package com.app.foodmandu.feature.shared.repository

import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.checkout.CheckoutValidate
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** What the checkout screen loads: the cart, where and when the vendor delivers, and the checked totals. */
class CheckOutRepository : BaseRepository() {

    /** The user's cart at the vendor; it is also stored on the device. */
    fun getCart(token: String, vendorId: Int?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.getCart(token, vendorId), disposables)
            .doOnSuccess { CartItem.saveCart(it as ShoppingCartResponse) }

    /** The saved addresses, delivery days and time slots for an order from the vendor. */
    fun getCheckoutDelivery(token: String, vendorId: Int?, addressId: Int?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.getCheckoutDelivery(token, vendorId, addressId), disposables)

    /** The server's check of the cart before an order: totals, discount, unavailable items. */
    fun validateRequest(token: String, validate: CheckoutValidate, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, validate, disposables, 2))
}
