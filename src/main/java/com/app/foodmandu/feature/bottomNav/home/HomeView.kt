/*
 * The contract that the home presenter drives; the loading indicators come from BaseView.
 */
package com.app.foodmandu.feature.bottomNav.home

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.HomePageLayout
import com.app.foodmandu.model.response.home.CityStatus

/** The home screen: its page layout, the feed and whether the user's city is served. */
interface HomeView : BaseView {

    /** [refresh] is true when the user pulled to refresh rather than opening the screen. */
    fun showHomePageLayout(layout: List<HomePageLayout>, refresh: Boolean)

    /**
     * Shows whether the city at the checked location is served.
     */
    fun showCityStatus(cityStatus: CityStatus)

    /**
     * [message] may be null, so the view must cope without any text.
     */
    fun showError(message: String?)
}
