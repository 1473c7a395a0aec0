/*
 * The cross-store food search returned as a Single built from a ReactiveTask.
 */
package com.app.foodmandu.feature.shared.repository

import app.welvezo.ReactiveTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The food search across stores. */
class UniversalSearchRepository : BaseRepository() {

    /**
     * The task gets storeId before keyword, the reverse of this method's parameters, and the
     * selector 3.
     */
    fun searchFood(token: String, keyword: String?, storeId: Int?, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ReactiveTask(this, token, storeId, keyword, disposables, 3))
}
