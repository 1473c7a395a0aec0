/*
 * Function object that turns a token into the revamp presenter's product request, passing store
 * id, category id and page to one repository call. The public constructors leave exactly one of
 * page and categoryId set.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

/**
 * Token → products of the revamp screen: a page of the store ([storeId], [page]), or all of one
 * category (the one-id constructor).
 */
class PageLoader private constructor(
    private val presenter: StoreDetailRevampPresenter,
    private val storeId: Int?,
    private val page: Int?,
    private val categoryId: Int?
) : (Any?) -> Any? {

    constructor(presenter: StoreDetailRevampPresenter, storeId: Int?, page: Int?) : this(presenter, storeId, page, null)

    /**
     * The store id is read from the presenter when the loader is built, not when it runs.
     */
    constructor(presenter: StoreDetailRevampPresenter, categoryId: Int?) : this(presenter, presenter.storeId, null, categoryId)

    override fun invoke(p1: Any?): Any? {
        val token = p1 as String
        // With no interactor the result is null instead of a request.
        val interactor = presenter.interactor ?: return null
        return interactor.repository.getStoreProducts(token, storeId, categoryId, page, presenter.compositeDisposable)
    }
}
