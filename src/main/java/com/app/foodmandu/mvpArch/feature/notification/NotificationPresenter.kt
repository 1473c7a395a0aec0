/*
 * Starts two actions through the inherited runAction: reading a notification, given its id and
 * list position, and logging a LogAction. Each call wraps this presenter together with its
 * arguments and a fixed code.
 */
package com.app.foodmandu.mvpArch.feature.notification

import app.callback.ActionCallback
import app.mvp.dispatch.ActionDispatcher
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.request.LogAction

class NotificationPresenter : BasePresenter() {

    @JvmField
    val interactor = NotificationInteractor()

    /** Marks the notification tapped at [position] as read. */
    fun readNotification(notificationId: Int, position: Int) =
        runAction(ActionCallback(this, 19, notificationId, position))

    fun logAction(logAction: LogAction) = runAction(ActionDispatcher(this, logAction, 2))
}
