/*
 * Callbacks from DirectionMapPresenter and DirectionViewAction to the map screen: the served
 * cities, the picked point's address or the failure of its lookup, and the count of restaurants
 * there.
 */
package com.app.foodmandu.mvpArch.feature.customLocation

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.event.UserLocationData
import com.app.foodmandu.model.response.GetCityResponse

/** The map: the served cities, the address of the picked point and the restaurants there. */
interface DirectionMapView : BaseView {

    fun showCities(cities: List<GetCityResponse>)

    fun showAddress(location: UserLocationData)

    /** [serviceUnavailable] tells a server that is down (503) from any other failure. */
    fun showAddressError(message: String?, serviceUnavailable: Boolean)

    fun showRestaurantCount(count: Int)
}
