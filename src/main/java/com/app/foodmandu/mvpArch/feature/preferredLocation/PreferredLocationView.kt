/*
 * Callbacks the presenter drives with the serving check: a result carrying the serving restaurant,
 * or a failure with no details.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import com.app.foodmandu.model.ServingRestaurant
import com.hannesdorfmann.mosby3.mvp.MvpView

/** The preferred-location prompt: whether the app delivers at the user's location. */
interface PreferredLocationView : MvpView {

    fun onServingRestaurantLoaded(servingRestaurant: ServingRestaurant)

    fun onServingRestaurantFailed()
}
