/*
 * Starts the universal search's work by handing the keyword and store id, or the activity, to
 * runAction together with this presenter. searchRequest maps a token, keyword and store id to the
 * repository's search and passes the presenter's compositeDisposable along.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import app.callback.ActionCallback
import app.mvp.dispatch.ActionDispatcher
import com.app.foodmandu.feature.shared.base.BasePresenter
import io.reactivex.Single

class UniversalSearchPresenter : BasePresenter() {

    @JvmField
    val interactor = UniversalSearchInteractor()

    /** Food matching [keyword] in the store [storeId]. */
    fun searchFood(keyword: String, storeId: Int?) = runAction(ActionCallback(this, 20, keyword, storeId))

    /** Refreshes the store config, then the cart. */
    fun getAppInfo(activity: UniversalSearchActivity) = runAction(ActionDispatcher(this, activity, 12))

    fun searchRequest(token: String, keyword: String?, storeId: Int?): Single<Any?> =
        interactor.repository.searchFood(token, keyword, storeId, compositeDisposable)
}
