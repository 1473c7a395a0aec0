/*
 * The shared tab fragment with the Offers presenter. load gives that presenter requireContext(),
 * so it must run while the fragment is attached.
 */
package com.app.foodmandu.mvpArch.feature.notification.offersNotification

import com.app.foodmandu.mvpArch.feature.notification.NotificationTabFragment

/** The "Offers" tab of the notifications screen. */
class OffersNotificationFragment : NotificationTabFragment(), OffersNotificationView {

    override val presenter = OffersNotificationPresenter()

    override fun load() = presenter.getNotifications(requireContext())
}
