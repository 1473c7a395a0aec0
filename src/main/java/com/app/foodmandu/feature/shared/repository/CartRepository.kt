package com.app.foodmandu.feature.shared.repository

import app.welvezo.ReactiveTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import com.app.foodmandu.util.extensions.toRequestBody
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** Adding to the cart from a store: products in, favourites marked, a vendor's cart cleared. */
class CartRepository : BaseRepository() {

    /** Puts a product into the cart with its quantity; the cart that results is stored on the device. */
    fun addToCart(token: String, foodCart: FoodCart, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.changeCartItem(token, foodCart.toRequestBody()), disposables)
            .doOnSuccess { CartItem.saveCart(it as ShoppingCartResponse) }

    /** Marks ("Add") or unmarks ("Remove") a product as a favourite. */
    fun addFavourite(token: String, item: FavouriteItem, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.makeFoodFavouriteUnFavourite(token, item.toRequestBody()), disposables)

    /** Deletes the vendor's cart on the server and then on the device. */
    fun deleteCarts(token: String, vendorId: Int?, cartId: String?, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ReactiveTask(this, token, vendorId, cartId, disposables, 0))
}
