/*
 * Builds the cart screen's server requests: each one first gets a token through createSingle and
 * then calls a repository. Results reach the screen either through the view passed in or through
 * runAction, and subscriptions are collected in compositeDisposable.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import app.callback.ActionCallback
import app.welvezo.ReactiveTask
import com.app.foodmandu.feature.cart.CartInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver

/** The cart screen's requests. */
class CartFragmentPresenter : BasePresenter() {

    @JvmField
    val interactor = CartInteractor()

    /** The vendor's cart. */
    fun loadCart(view: CartFragmentView, vendorId: Int?) {
        view.showLoading()
        // The token from createSingle is fed into getCart. When applySchedulers returns null,
        // nothing is subscribed.
        applySchedulers(createSingle().flatMap { interactor.checkOutRepository.getCart(it, vendorId, compositeDisposable) })?.let {
            val observer = ConsumerSingleObserver<Any?>({ cart ->
                view.hideLoading()
                // Loading is hidden on both outcomes, and a failure shows only the error's
                // message.
                view.onCartLoaded(cart as ShoppingCartResponse)
            }, { error ->
                view.hideLoading()
                view.showMessage(error.message)
            })
            it.subscribe(observer)
            // Added to compositeDisposable alongside the presenter's other subscriptions.
            compositeDisposable?.add(observer)
        }
    }

    /** Deletes the vendor's cart. */
    fun clearCart(vendorId: Int?, cartId: String?) = runAction(ActionCallback(this, 12, vendorId, cartId))

    /** Takes a line (of [productId]) out of the cart. */
    fun removeCartItem(shoppingCartItemId: Int?, vendorId: Int?, shoppingCartId: Int?, productId: Int?) =
        runAction(ReactiveTask(this, shoppingCartItemId, vendorId, shoppingCartId, productId, 7))

    /** The token → deleting the vendor's cart. */
    fun clearCartRequest(token: String, vendorId: Int?, cartId: String?): Single<Any?> =
        interactor.cartRepository.deleteCarts(token, vendorId, cartId, compositeDisposable)

    /** The token → taking a line out of the cart. */
    fun removeCartItemRequest(token: String, shoppingCartItemId: Int?, vendorId: Int?, shoppingCartId: Int?): Single<Any?> =
        interactor.shoppingCartRepository.updateCart(token, "DELETE", shoppingCartItemId, vendorId, shoppingCartId, compositeDisposable)
}
