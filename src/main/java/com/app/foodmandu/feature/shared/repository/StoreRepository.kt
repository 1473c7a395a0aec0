/*
 * Store calls on apiInterface wrapped by responseSingle, with the same error mapping and tracking.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** A whole store: its name, categories, sub-categories, promo banners and first products. */
class StoreRepository : BaseRepository() {

    /**
     * Here storeId is a nullable String, while getCart takes an Int.
     */
    fun getStoreDetail(token: String, storeId: String?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(apiInterface?.getStoreDetail(token, storeId), disposables)

    /** The user's cart at the store. */
    fun getCart(token: String, storeId: Int?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(apiInterface?.getCart(token, storeId), disposables)
}
