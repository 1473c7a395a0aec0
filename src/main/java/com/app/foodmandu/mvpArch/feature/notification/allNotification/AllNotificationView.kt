/*
 * The All tab's view contract, met by NotificationTabFragment's methods of the same signature:
 * show a list, or show an error whose message may be null.
 */
package com.app.foodmandu.mvpArch.feature.notification.allNotification

import com.app.foodmandu.model.NotificationItem
import com.hannesdorfmann.mosby3.mvp.MvpView

/** The "All" tab of the notifications screen. */
interface AllNotificationView : MvpView {

    fun showNotifications(notifications: List<NotificationItem>)

    fun showError(message: String?)
}
