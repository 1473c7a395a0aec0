/*
 * Base fragment for one notifications tab. It inflates a layout with a message line and a list
 * container, attaches the subclass's presenter once the view exists, then calls load. Its
 * showNotifications and showError match the tab view interfaces, so the subclasses meet those
 * interfaces through them. The last list shown is kept, so that markRead can flip an item's read
 * flag and recolour its row, which it finds by the id stored as the row's tag. The presenter is
 * detached with the view and destroyed with the fragment.
 */
package com.app.foodmandu.mvpArch.feature.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentNotificationTabBinding
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/** One tab of the notifications screen: its list, loaded by the tab's own presenter. */
abstract class NotificationTabFragment : Fragment(), MvpView {

    lateinit var binding: FragmentNotificationTabBinding

    abstract val presenter: BasePresenter

    /** Asks the tab's presenter for its notifications. */
    abstract fun load()

    private var notifications: List<com.app.foodmandu.model.NotificationItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before load starts its request, so it already has this view
        // when the request begins.
        presenter.attachView(this)
        load()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    fun showNotifications(notifications: List<com.app.foodmandu.model.NotificationItem>) {
        this.notifications = notifications
        // An empty list shows the empty-state text. Otherwise the message line is cleared, which
        // also wipes an earlier error.
        binding.tvMessage.text = if (notifications.isEmpty()) getString(R.string.notification_empty) else ""
        binding.notificationList.removeAllViews()
        notifications.forEachIndexed { position, item ->
            val row = TextView(requireContext())
            row.text = "${item.title}\n${item.message}"
            row.setPadding(16, 16, 16, 16)
            // The notification id is stored as the tag so that markRead can find this row later
            // without keeping row references.
            row.tag = item.id
            row.setBackgroundResource(if (item.isRead) R.color.notification_read else R.color.notification_unread)
            row.setOnClickListener { (activity as? NotificationActivity)?.onNotificationTapped(item, position) }
            binding.notificationList.addView(row)
        }
    }

    fun showError(message: String?) {
        binding.tvMessage.text = message
    }

    /** The notification [notificationId] is now read: its row shows it. */
    fun markRead(notificationId: Int) {
        notifications.firstOrNull { it.id == notificationId }?.isRead = true
        binding.notificationList.findViewWithTag<View>(notificationId)?.setBackgroundResource(R.color.notification_read)
    }
}
