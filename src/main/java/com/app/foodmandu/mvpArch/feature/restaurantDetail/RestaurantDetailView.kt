/*
 * Declares the screen's side of the restaurant presenter: three Boolean state checks, a show
 * method for each of the detail, location and timing results, a favourite-change callback with an
 * optional position, and an error message.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.restaurant.RestaurantDetail
import com.app.foodmandu.model.restaurant.RestaurantLocation
import com.app.foodmandu.model.restaurant.VendorTiming

/** The restaurant screen: detail, distance, timing, favourite mark. */
interface RestaurantDetailView : BaseView {
    fun isActive(): Boolean
    fun canLoad(): Boolean
    fun canMakeRequest(): Boolean
    fun showRestaurantDetail(detail: RestaurantDetail?)
    fun showRestaurantLocation(location: RestaurantLocation?)
    fun showVendorTiming(timing: VendorTiming?)
    fun onFavouriteChanged(add: Boolean, position: Int?)
    fun showError(message: String?)
}
