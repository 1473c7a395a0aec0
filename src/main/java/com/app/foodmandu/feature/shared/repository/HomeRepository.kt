/*
 * Builds the home screen's requests, each returned unsubscribed. The feed and city-status requests
 * go into the caller's disposables, while logClickAction takes none.
 */
package com.app.foodmandu.feature.shared.repository

import android.location.Location
import app.callback.ActionCallback
import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.request.LogAction
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The home feed, the city status at a location and the click log. */
class HomeRepository : BaseRepository() {

    /** Holds the click-log requests, which outlive the screen that made them. */
    @JvmField
    var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Latitude and longitude are passed as text and may be null.
     */
    fun getHomeData(token: String, latitude: String?, longitude: String?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.getHomeData(token, latitude, longitude), disposables)

    /**
     * Deferred: the city check is built only when the Single is subscribed.
     */
    fun callCityStatus(token: String, location: Location, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, location, disposables, 4))

    /**
     * Takes no disposables from the caller, unlike the other two requests.
     */
    fun logClickAction(token: String, logAction: LogAction): Single<Any?> =
        SingleCreate(ActionCallback(this, 3, token, logAction))
}
