/*
 * Function object that turns a token into a `Single` that fetches app info. Requests are tied to
 * the given presenter's disposables.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import app.api.SingleTask
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.repository.AppInfoRepository
import io.reactivex.internal.operators.single.SingleCreate

/** Token → the app info, for the store fragment (kind 0) or the revamp store fragment (kind 1). */
class StoreDetailRevampPresenterBinder(private val presenter: BasePresenter, private val kind: Int) : (Any?) -> Any? {
    /**
     * Casts the argument to `String`, so a non-string token throws `ClassCastException`. It wraps
     * a `SingleTask` on a new `AppInfoRepository` in a `SingleCreate`.
     */
    override fun invoke(p1: Any?): Any? =
        SingleCreate(SingleTask(AppInfoRepository(), 0, p1 as String, presenter.compositeDisposable))
}
