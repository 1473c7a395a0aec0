/*
 * Presenter of the classic store screen that keeps the store id and runs every request as a view
 * action only while a view is attached.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BasePresenter

/** The classic store screen: the store, its filter options, its keyword search and filtered products. */
class StoreDetailPresenter : BasePresenter() {

    @JvmField
    var interactor: StoreDetailInteractor? = StoreDetailInteractor()

    @JvmField
    var storeId: Int? = null

    fun loadStore(storeId: Int?) {
        this.storeId = storeId
        // Two actions started one after the other, both using the store id just set.
        ifViewAttached(StoreDetailViewAction(this, 0))
        ifViewAttached(StoreDetailViewAction(this, 1))
    }

    fun searchStore(keyword: String) {
        ifViewAttached(StoreDetailSearchAction(this, keyword))
    }

    fun getProducts(sort: String?, filters: ArrayList<*>?, toggle: Boolean) {
        // A null sort becomes "REL" and null filters an empty list, so the request always carries
        // both: getProducts(null, null, false) sends "REL" with no filters.
        ifViewAttached(StoreDetailLoadAction(this, storeId, sort ?: "REL", filters ?: ArrayList<Any>(), toggle, 0))
    }
}
