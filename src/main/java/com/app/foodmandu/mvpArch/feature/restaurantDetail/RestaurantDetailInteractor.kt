/*
 * Holds the RestaurantRepository that the detail presenter sends requests through; its one call
 * sends the stored access token, the vendor id as text (null stays null) and the action "Remove".
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail

import com.app.foodmandu.feature.shared.repository.RestaurantRepository
import com.app.foodmandu.util.prefs.Prefs
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class RestaurantDetailInteractor {
    val restaurantRepository = RestaurantRepository()

    /** Takes the vendor off the signed-in user's favourites. */
    fun removeFavouriteVendor(vendorId: Int?, disposables: CompositeDisposable): Single<Any?> =
        restaurantRepository.updateFavourite(Prefs.getString(Prefs.ACCESS_TOKEN, "") ?: "", vendorId?.toString(), "Remove", disposables)
}
