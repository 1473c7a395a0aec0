/*
 * Function object that turns a token into a request of the classic store presenter, reading its
 * store id and disposables when invoked.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

/** Token → request of the classic store screen: kind 1 the store, kind 0 its filter options. */
class PresenterLoader(private val presenter: StoreDetailPresenter, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val token = p1 as String
        val interactor = presenter.interactor ?: return null
        return when (kind) {
            // The store detail call takes the id as text, so a null id stays null.
            1 -> interactor.storeRepository.getStoreDetail(token, presenter.storeId?.toString(), presenter.disposables)
            else -> interactor.repository.getStoreFilters(token, presenter.storeId, presenter.disposables)
        }
    }
}
