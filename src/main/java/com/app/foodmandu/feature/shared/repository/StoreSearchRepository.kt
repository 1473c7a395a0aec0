/*
 * In-store search returned as Singles. The suggestions are built from a ReactiveTask with the
 * selector 2. Full search and favouriting go through responseSingle on apiInterface.
 */
package com.app.foodmandu.feature.shared.repository

import app.welvezo.ReactiveTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.util.extensions.toRequestBody
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** Searching inside one store: suggestions while typing, results, and favourites from the results. */
class StoreSearchRepository : BaseRepository() {

    /**
     * Suggestions do not pass through responseSingle, so its 503 and error mapping do not apply
     * here. The vendor id goes before the keyword.
     */
    fun getAutoSuggest(token: String, vendorId: Int?, keyword: String?, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ReactiveTask(this, token, vendorId, keyword, disposables, 2))

    /**
     * The keyword comes before the vendor here, the reverse of getAutoSuggest. pageNo and pageSize
     * pass through unchanged.
     */
    fun searchProducts(token: String, keyword: String?, vendorId: Int?, pageNo: Int?, pageSize: Int?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(apiInterface?.searchStoreProducts(token, keyword, vendorId, pageNo, pageSize), disposables)

    /**
     * The nullable item is turned into the body by toRequestBody.
     */
    fun addFavourite(token: String, item: FavouriteItem?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(apiInterface?.favouriteStoreProduct(token, item.toRequestBody()), disposables)
}
