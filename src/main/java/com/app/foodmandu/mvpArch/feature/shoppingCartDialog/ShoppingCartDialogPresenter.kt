/*
 * Runs the product dialog's two requests in different ways: the favourite toggle goes through
 * runAction, while addToCart builds its own Single chain, drives the given view's loading state
 * and reports to that view.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCartDialog

import app.mainactivity.lambdas.PresenterStepFunction
import app.mvp.dispatch.ActionDispatcher
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver

/** The add-to-cart dialog's requests. */
class ShoppingCartDialogPresenter : BasePresenter() {

    @JvmField
    val interactor = ShoppingCartDialogInteractor()

    /** Marks or unmarks the product as a favourite. */
    fun toggleFavourite(item: FavouriteItem) = runAction(ActionDispatcher(this, item, 29))

    /** Puts the product into the cart. */
    @Suppress("UNCHECKED_CAST")
    fun addToCart(view: ShoppingCartDialogView, foodCart: FoodCart) {
        view.showLoading()
        // Made from this presenter and the cart; its result, cast to a SingleSource, is the
        // request.
        val step = PresenterStepFunction(this, foodCart, 8)
        applySchedulers(prepareRequest().flatMap { step.invoke(it) as SingleSource<Any?> })?.let {
            // Both callbacks hide loading first; success casts the value to ShoppingCartResponse,
            // and failure passes only the error message.
            val observer = ConsumerSingleObserver<Any?>({ cart ->
                view.hideLoading()
                view.onAddedToCart(cart as ShoppingCartResponse)
            }, { error ->
                view.hideLoading()
                view.showMessage(error.message)
            })
            it.subscribe(observer)
            // compositeDisposable may be null, in which case the request still runs but is not
            // kept.
            compositeDisposable?.add(observer)
        }
    }
}
