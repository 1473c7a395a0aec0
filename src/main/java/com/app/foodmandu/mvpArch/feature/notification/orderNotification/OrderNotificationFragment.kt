/*
 * The shared tab fragment bound to the Order presenter. load passes it requireContext(), which
 * needs the fragment to be attached.
 */
package com.app.foodmandu.mvpArch.feature.notification.orderNotification

import com.app.foodmandu.mvpArch.feature.notification.NotificationTabFragment

/** The "Order" tab of the notifications screen. */
class OrderNotificationFragment : NotificationTabFragment(), OrderNotificationView {

    override val presenter = OrderNotificationPresenter()

    override fun load() = presenter.getNotifications(requireContext())
}
