package com.app.foodmandu.mvpArch.feature.repository

import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.feature.shared.repository.responseSingle
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The user's carts on the server: lines changed or removed, carts deleted, products marked favourite. */
class ShoppingCartRepository : BaseRepository() {

    /** Sets a product's quantity in the cart (0 takes it out); the cart that results is stored on the device. */
    fun changeCartItem(token: String, foodCart: FoodCart, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, foodCart, disposables, 29))

    /** Marks ("Add") or unmarks ("Remove") a product as a favourite. */
    fun makeFoodFavouriteUnFavourite(token: String, item: FavouriteItem, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, item, disposables, 27))

    /** Deletes a whole cart. */
    fun deleteCarts(token: String, cartId: String, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, cartId, disposables, 28))

    /** Applies an action ("DELETE" takes the line out) to one line of a cart; the cart that results is stored on the device. */
    fun updateCart(
        token: String,
        action: String,
        shoppingCartItemId: Int?,
        vendorId: Int?,
        shoppingCartId: Int?,
        disposables: CompositeDisposable?
    ): Single<Any?> =
        responseSingle(api?.updateCart(token, action, shoppingCartItemId, vendorId, shoppingCartId), disposables)
            .doOnSuccess { CartItem.saveCart(it as ShoppingCartResponse) }
}
