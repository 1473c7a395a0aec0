/*
 * Returns a lazy Single for the previously ordered vendors, backed by SingleTask kind 3 with the
 * token and the caller's composite.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.api.SingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The vendors the user has ordered from before. */
class OrderHistoryFilterRepository : BaseRepository() {

    fun getPreviouslyOrderedVendors(token: String, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(SingleTask(this, 3, token, disposables))
}
