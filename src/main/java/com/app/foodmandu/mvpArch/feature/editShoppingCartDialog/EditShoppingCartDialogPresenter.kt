package com.app.foodmandu.mvpArch.feature.editShoppingCartDialog

import app.callback.ActionSingleTask
import com.app.foodmandu.feature.cart.CartInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import io.reactivex.Single

/** The edit-cart dialog's requests. */
class EditShoppingCartDialogPresenter : BasePresenter() {

    @JvmField
    val interactor = CartInteractor()

    /** Saves the line's new quantity. */
    fun updateCartItem(foodCart: FoodCart) = runAction(ActionSingleTask(this, foodCart, null, null, 12))

    /** The token → the cart change. */
    fun changeCartItemRequest(token: String, foodCart: FoodCart): Single<Any?> =
        interactor.shoppingCartRepository.changeCartItem(token, foodCart, disposables)
}
