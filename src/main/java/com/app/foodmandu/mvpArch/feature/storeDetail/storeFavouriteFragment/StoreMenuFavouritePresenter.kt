/*
 * Sends favourite changes for the store menu's Favourites tab. Both adds and removes go to
 * `addFavourite`, with the item's action field carrying which one. The call is registered with
 * `compositeDisposable`, so destroying the presenter cancels it.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment

import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.repository.CartRepository
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem

/** The Favourites tab of a store's menu; its requests run through ActionSingleTask kind 1. */
class StoreMenuFavouritePresenter : BasePresenter() {

    /**
     * One repository per presenter.
     */
    private val repository = CartRepository()

    /** Adds or removes a favourite product, as the item's action says. */
    fun updateFavourite(item: FavouriteItem) = runAction(ActionSingleTask(this, item, null, null, 1))

    /**
     * Takes the token as a parameter and is not called in this class.
     */
    fun favouriteRequest(token: String, item: FavouriteItem) = repository.addFavourite(token, item, compositeDisposable)
}
