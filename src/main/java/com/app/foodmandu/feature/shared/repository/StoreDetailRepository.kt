/*
 * Store-detail calls built on apiInterface, not api. Each is wrapped by responseSingle, so a null
 * apiInterface leaves it a null request.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** A store's products by query, filters, category or page; its filter options; its keyword search. */
class StoreDetailRepository : BaseRepository() {

    /**
     * Only storeId, categoryId and page are filled. The three other slots of getStoreProducts are
     * sent as null.
     */
    fun getStoreProducts(token: String, storeId: Int?, categoryId: Int?, page: Int?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(apiInterface?.getStoreProducts(token, storeId, null, null, null, categoryId, page), disposables)

    fun getStoreFilters(token: String, storeId: Int?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(apiInterface?.getStoreFilters(token, storeId), disposables)

    /**
     * This overload takes only a store and a keyword. The paged one with keyword first is used in
     * StoreSearchRepository.
     */
    fun searchStoreProducts(token: String, storeId: Int?, keyword: String?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(apiInterface?.searchStoreProducts(token, storeId, keyword), disposables)
}
