/*
 * The single call for the user's favourite vendors, returned unsubscribed and held by the caller's
 * disposables.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** The vendors the user marked as favourite. */
class FavouritesRepository : BaseRepository() {

    fun getFavouriteVendors(token: String, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.getFavouriteVendors(token), disposables)
}
