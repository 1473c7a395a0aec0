/*
 * Two lazy Singles: the city list through ActionDispatcher kind 0, which takes no token, and the
 * address at a point through ActionSingleTask kind 19, with the coordinates as strings.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.callback.ActionSingleTask
import app.mvp.dispatch.ActionDispatcher
import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The cities the app serves and the address of a point on the map. */
class DirectionMapRepository : BaseRepository() {

    fun getCityList(disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionDispatcher(this, disposables, 0))

    /**
     * The coordinates are passed on as strings, unparsed.
     */
    fun getAddress(latitude: String, longitude: String, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, latitude, longitude, disposables, 19))
}
