/*
 * Starts the home screen's requests. Each public method wraps its arguments in an action object
 * and passes it to runAction, which runs it only while a view is attached, so a call made after
 * the view detaches does nothing.
 */
package com.app.foodmandu.feature.bottomNav.home

import android.location.Location
import androidx.fragment.app.FragmentActivity
import app.api.SingleTask
import app.mvp.dispatch.ActionDispatcher
import app.ui.listeners.PresenterLoadAction
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.request.LogAction

class HomePresenter : BasePresenter() {

    /**
     * One interactor per presenter, so its repositories live exactly as long as the presenter.
     */
    @JvmField
    val interactor = HomeInteractor()

    /** Loads the home feed for the stored location; [callback] hears the outcome. */
    fun getHomeData(activity: FragmentActivity, callback: HomeFeedCallback) =
        runAction(SingleTask(this, 8, activity, callback))

    /** Loads the home page layout; [refresh] tells a pull-to-refresh from the first load. */
    fun getHomePageLayout(refresh: Boolean) = runAction(PresenterLoadAction(1, this, refresh))

    /** Checks whether the city at [location] is served. */
    fun checkCityStatus(location: Location) = runAction(ActionDispatcher(this, location, 27))

    /**
     * Sends [logAction] to the click log behind the same attached-view guard as the other
     * requests.
     */
    fun logAction(logAction: LogAction) = runAction(ActionDispatcher(this, logAction, 26))
}
