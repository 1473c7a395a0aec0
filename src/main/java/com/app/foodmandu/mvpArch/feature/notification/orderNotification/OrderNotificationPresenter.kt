/*
 * Fetches the Order tab's notifications. getNotifications dispatches an action with the context
 * and a fixed code. notificationSource turns a token into the interactor call, passing 1, 20, TYPE
 * and this presenter's disposable container.
 */
package com.app.foodmandu.mvpArch.feature.notification.orderNotification

import android.content.Context
import app.mvp.dispatch.ActionDispatcher
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.notification.NotificationInteractor

class OrderNotificationPresenter : BasePresenter() {

    @JvmField
    val interactor = NotificationInteractor()

    /** The notifications of this tab's type ("ORDER"), first page. */
    fun getNotifications(context: Context) = runAction(ActionDispatcher(this, context, 8))

    /** The token → the first page of this tab's notifications. */
    fun notificationSource(token: String) = interactor.getNotifications(token, 1, 20, TYPE, compositeDisposable)

    companion object {
        const val TYPE = "ORDER"
    }
}
