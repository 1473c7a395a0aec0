/*
 * The Offers tab's view contract, met by NotificationTabFragment's methods of the same signature:
 * show a notification list, or show an error that may be null.
 */
package com.app.foodmandu.mvpArch.feature.notification.offersNotification

import com.app.foodmandu.model.NotificationItem
import com.hannesdorfmann.mosby3.mvp.MvpView

/** The "Offers" tab of the notifications screen. */
interface OffersNotificationView : MvpView {

    fun showNotifications(notifications: List<NotificationItem>)

    fun showError(message: String?)
}
