/*
 * Callbacks that tell the notifications screen, by notification id, whether marking it read
 * succeeded or failed with a message.
 */
package com.app.foodmandu.mvpArch.feature.notification

import com.hannesdorfmann.mosby3.mvp.MvpView

/** The notifications screen: a tapped notification was marked as read, or could not be. */
interface NotificationView : MvpView {

    fun onNotificationRead(notificationId: Int)

    fun onNotificationReadFailed(notificationId: Int, message: String?)
}
