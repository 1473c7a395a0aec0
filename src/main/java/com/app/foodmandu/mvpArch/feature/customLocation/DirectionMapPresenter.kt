/*
 * Runs the map screen's requests: the city list without a token, the restaurant count after
 * fetching a token through createSingle, and the address lookup through runAction. The first two
 * share subscribe, which delivers results only to an attached view.
 */
package com.app.foodmandu.mvpArch.feature.customLocation

import app.callback.ActionCallback
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.repository.LocationSelectionRepository
import com.app.foodmandu.model.response.GetCityResponse
import com.app.foodmandu.model.response.ServingRestaurantCount
import com.app.foodmandu.mvpArch.feature.repository.DirectionMapRepository
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver

class DirectionMapPresenter : BasePresenter() {

    @JvmField
    val repository = DirectionMapRepository()

    @JvmField
    val locationSelectionRepository = LocationSelectionRepository()

    /** Looks up the address of the point at [latitude], [longitude]. */
    fun getAddress(latitude: String, longitude: String) = runAction(ActionCallback(this, 22, latitude, longitude))

    fun getCityList() = subscribe(repository.getCityList(compositeDisposable)) { view, cities ->
        @Suppress("UNCHECKED_CAST")
        view.showCities(cities as List<GetCityResponse>)
    }

    /** Counts the restaurants that deliver to the point at [latitude], [longitude]. */
    fun getServingRestaurantCount(latitude: String, longitude: String) = subscribe(
        createSingle().flatMap { token -> locationSelectionRepository.getServingRestaurantCount(token, latitude, longitude, compositeDisposable) }
    ) { view, count -> view.showRestaurantCount((count as ServingRestaurantCount).count) }

    private fun subscribe(request: Single<Any?>, onSuccess: (DirectionMapView, Any?) -> Unit) {
        // No request is made when applySchedulers gives null.
        val single = applySchedulers(request) ?: return
        // Both outcomes reach the view only if it is attached. Every failure, of the city list and
        // of the count alike, is shown through showAddressError, and it counts as a down server
        // only when the error's message is exactly "503".
        val observer = ConsumerSingleObserver<Any?>(
            { value -> ifViewAttached { onSuccess(it as DirectionMapView, value) } },
            { error -> ifViewAttached { (it as DirectionMapView).showAddressError(error.localizedMessage, error.message == "503") } }
        )
        single.subscribe(observer)
        // The observer joins the presenter's other subscriptions in compositeDisposable.
        compositeDisposable?.add(observer)
    }
}
