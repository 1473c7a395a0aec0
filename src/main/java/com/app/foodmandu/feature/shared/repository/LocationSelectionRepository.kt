/*
 * Location lookups returned as Singles. The serving-restaurant call goes through responseSingle.
 * The count is built from a ReactiveTask given this repository, the token, the coordinates, the
 * disposables and the selector 1.
 */
package com.app.foodmandu.feature.shared.repository

import app.welvezo.ReactiveTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** What the app offers at a picked location: the serving restaurant and the restaurant count. */
class LocationSelectionRepository : BaseRepository() {

    /**
     * Latitude and longitude stay strings and go to the api as they are. A null api leaves
     * responseSingle a null request.
     */
    fun getServingRestaurant(token: String, latitude: String?, longitude: String?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.getServingRestaurant(token, latitude, longitude), disposables)

    fun getServingRestaurantCount(token: String, latitude: String?, longitude: String?, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ReactiveTask(this, token, latitude, longitude, disposables, 1))
}
