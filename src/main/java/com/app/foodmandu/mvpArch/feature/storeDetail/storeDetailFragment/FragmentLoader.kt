/*
 * Turns a token into a store products request. The three-argument constructor asks for one page of
 * the whole store, with categoryId null. The two-argument constructor asks for one category of the
 * presenter's store, with page null.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

/** Token → products of the revamp store fragment: a page of the store, or one category (one-id constructor). */
class FragmentLoader private constructor(
    private val presenter: StoreDetailRevampFragmentPresenter,
    private val storeId: Int?,
    private val page: Int?,
    private val categoryId: Int?
) : (Any?) -> Any? {

    constructor(presenter: StoreDetailRevampFragmentPresenter, storeId: Int?, page: Int?) : this(presenter, storeId, page, null)

    /**
     * storeId is copied from the presenter when the loader is built, not when it runs.
     */
    constructor(presenter: StoreDetailRevampFragmentPresenter, categoryId: Int?) : this(presenter, presenter.storeId, null, categoryId)

    override fun invoke(p1: Any?): Any? {
        val interactor = presenter.interactor ?: return null
        return interactor.repository.getStoreProducts(p1 as String, storeId, categoryId, page, presenter.compositeDisposable)
    }
}
