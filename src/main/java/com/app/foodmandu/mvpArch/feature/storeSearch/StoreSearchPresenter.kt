/*
 * Presenter for in-store search. The three public entry points start actions through `runAction`.
 * The three request methods take a token and build the matching repository `Single`, registered
 * with `compositeDisposable` so it is cancelled when the presenter is destroyed. Results reach the
 * view as suggestions, search results or a favourite confirmation.
 */
package com.app.foodmandu.mvpArch.feature.storeSearch

import app.callback.ActionCallback
import app.callback.ActionSingleTask
import app.welvezo.ReactiveTask
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import io.reactivex.Single

class StoreSearchPresenter : BasePresenter() {

    @JvmField
    val interactor = StoreSearchInteractor()

    /** Suggestions for what the user has typed so far. */
    fun getSuggestions(keyword: String, storeId: Int?) = runAction(ActionCallback(this, 6, keyword, storeId))

    /** One page of the products of the store that match [keyword]. */
    fun search(keyword: String, storeId: Int?, pageNo: Int?, pageSize: Int?) =
        runAction(ReactiveTask(this, keyword, storeId, pageNo, pageSize, 5))

    /** Marks a found product as favourite. */
    fun addFavourite(item: FavouriteItem) = runAction(ActionSingleTask(this, item, null, null, 9))

    /**
     * The repository takes the store id before the keyword, unlike this method's parameter order.
     */
    fun suggestionRequest(token: String, keyword: String?, storeId: Int?): Single<Any?> =
        interactor.repository.getAutoSuggest(token, storeId, keyword, compositeDisposable)

    /**
     * Passes the page number and page size straight through; the activity sends 1 and 20.
     */
    fun searchRequest(token: String, keyword: String?, storeId: Int?, pageNo: Int?, pageSize: Int?): Single<Any?> =
        interactor.repository.searchProducts(token, keyword, storeId, pageNo, pageSize, compositeDisposable)

    /**
     * A null item is passed to the repository unchanged.
     */
    fun favouriteRequest(token: String, item: FavouriteItem?): Single<Any?> =
        interactor.repository.addFavourite(token, item, compositeDisposable)
}
