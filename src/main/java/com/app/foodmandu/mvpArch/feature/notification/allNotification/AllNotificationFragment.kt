/*
 * Gives the shared tab fragment its own presenter. load passes that presenter the result of
 * requireContext, so the fragment must be attached when load runs.
 */
package com.app.foodmandu.mvpArch.feature.notification.allNotification

import com.app.foodmandu.mvpArch.feature.notification.NotificationTabFragment

/** The "All" tab of the notifications screen. */
class AllNotificationFragment : NotificationTabFragment(), AllNotificationView {

    override val presenter = AllNotificationPresenter()

    override fun load() = presenter.getNotifications(requireContext())
}
