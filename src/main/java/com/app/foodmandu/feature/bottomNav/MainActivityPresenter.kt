/*
 * Turns each main-screen request into a dispatcher object and hands it to BasePresenter.runAction,
 * with the two interactors exposed as public fields. getStoreConfig passes the activity, while
 * getNotifications passes only the presenter.
 */
package com.app.foodmandu.feature.bottomNav

import app.mainactivity.lambdas.CallbackDispatcher
import app.mvp.dispatch.ActionDispatcher
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.mvpArch.feature.notification.NotificationInteractor

class MainActivityPresenter : BasePresenter() {

    @JvmField
    val interactor = MainActivityInteractor()

    @JvmField
    val notificationInteractor = NotificationInteractor()

    /** Loads the app config and shows its store section on [activity]. */
    fun getStoreConfig(activity: MainActivity) = runAction(ActionDispatcher(this, activity, 23))

    /** Loads the first page of all notifications, for the badge. */
    fun getNotifications() = runAction(CallbackDispatcher(this, 9))

    fun logAction(logAction: LogAction) = runAction(ActionDispatcher(this, logAction, 24))

    /**
     * The token comes first here, ahead of the presenter, unlike the other dispatch calls.
     */
    fun registerPushToken(pushToken: String) = runAction(ActionDispatcher(pushToken, this, 25))
}
