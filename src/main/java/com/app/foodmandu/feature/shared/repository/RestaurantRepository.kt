/*
 * Restaurant calls, each a request from api wrapped by responseSingle. They share its 503 and
 * error mapping and are tracked by the given disposables.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.util.extensions.toRequestBody
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** A restaurant's detail, distance, and the user's favourite mark on it. */
class RestaurantRepository : BaseRepository() {

    /**
     * vendorId and locationId may be null and go to the api unchanged.
     */
    fun getRestaurantDetail(token: String, vendorId: String?, locationId: String?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.getRestaurantDetail(token, vendorId, locationId), disposables)

    /**
     * Here the vendor id is an Int and the coordinates are Doubles, unlike the string ids of the
     * detail call.
     */
    fun getRestaurantLocation(token: String, vendorId: Int, latitude: Double, longitude: Double, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.getRestaurantLocation(token, vendorId, latitude, longitude), disposables)

    /** [action] is "Add" or "Remove". */
    fun updateFavourite(token: String, vendorId: String?, action: String, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.updateUserFavorite(token, mapOf("VendorId" to vendorId, "action" to action).toRequestBody()), disposables)
}
