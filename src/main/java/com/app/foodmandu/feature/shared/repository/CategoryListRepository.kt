/*
 * Builds requests for the category list presenter without subscribing to them; callers pass in the
 * token and the disposables that will hold the requests.
 */
package com.app.foodmandu.feature.shared.repository

import app.callback.ActionCallback
import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The vendors of the home categories near a location, and the home page layout. */
class CategoryListRepository : BaseRepository() {

    /**
     * Coordinates are passed as text and may be null.
     */
    fun getCategoryVendors(token: String, latitude: String?, longitude: String?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.getCategoryVendors(token, latitude, longitude), disposables)

    /**
     * Nothing is sent until the returned Single is subscribed.
     */
    fun getHomePageLayout(token: String, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionCallback(this, 1, token, disposables))
}
