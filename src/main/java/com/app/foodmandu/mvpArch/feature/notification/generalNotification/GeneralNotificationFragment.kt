/*
 * Ties the shared tab fragment to the General presenter. load passes it the context from
 * requireContext, which throws if the fragment is detached.
 */
package com.app.foodmandu.mvpArch.feature.notification.generalNotification

import com.app.foodmandu.mvpArch.feature.notification.NotificationTabFragment

/** The "General" tab of the notifications screen. */
class GeneralNotificationFragment : NotificationTabFragment(), GeneralNotificationView {

    override val presenter = GeneralNotificationPresenter()

    override fun load() = presenter.getNotifications(requireContext())
}
