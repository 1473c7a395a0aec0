/*
 * Runs the preferred-location requests through runAction, using ActionCallback steps (kinds 23 and
 * 24) that carry their arguments. homeRequest builds the home-layout Single tied to the
 * presenter's compositeDisposable, so disposing that composite cancels the request.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import app.callback.ActionCallback
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.repository.LocationSelectionRepository
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository

class PreferredLocationPresenter : BasePresenter() {

    @JvmField
    val locationSelectionRepository = LocationSelectionRepository()

    @JvmField
    val homePageLayoutRepository = HomePageLayoutRepository()

    /** Asks whether the app delivers at [latitude], [longitude]. */
    fun getServingRestaurant(latitude: String, longitude: String) =
        runAction(ActionCallback(this, 23, latitude, longitude))

    /** Loads the home page layout, then [callback] opens the home screen. */
    fun loadHomePage(activity: PreferredLocationActivity, callback: PreferredLocationContinueCallback) =
        runAction(ActionCallback(this, 24, activity, callback))

    /** The token → the home page layout, loaded before the home screen opens. */
    fun homeRequest(token: String) = homePageLayoutRepository.getHomePageLayout(token, compositeDisposable)
}
