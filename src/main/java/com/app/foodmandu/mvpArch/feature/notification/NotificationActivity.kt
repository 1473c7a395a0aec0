package com.app.foodmandu.mvpArch.feature.notification

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityNotificationBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.NotificationItem
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationFragment

/** The notifications screen: four tabs (all, general, offers, orders); a tap marks one as read. */
class NotificationActivity : BaseMvpActivity(), NotificationView {

    lateinit var binding: ActivityNotificationBinding

    private val notificationPresenter get() = presenter as NotificationPresenter

    override fun createPresenter() = NotificationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnTabAll.setOnClickListener { showTab(AllNotificationFragment()) }
        binding.btnTabGeneral.setOnClickListener { showTab(GeneralNotificationFragment()) }
        binding.btnTabOffers.setOnClickListener { showTab(OffersNotificationFragment()) }
        binding.btnTabOrder.setOnClickListener { showTab(OrderNotificationFragment()) }
        if (savedInstanceState == null) showTab(AllNotificationFragment())
    }

    private fun showTab(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.notificationContainer, fragment).commitNow()
    }

    private val currentTab get() = supportFragmentManager.findFragmentById(R.id.notificationContainer) as? NotificationTabFragment

    /** A notification was tapped at [position]: the tap is logged and the notification marked as read. */
    fun onNotificationTapped(item: NotificationItem, position: Int) {
        notificationPresenter.logAction(LogAction("NOTIFICATION_CLICK", item.id.toString(), "Notifications"))
        notificationPresenter.readNotification(item.id, position)
    }

    override fun onNotificationRead(notificationId: Int) {
        currentTab?.markRead(notificationId)
    }

    override fun onNotificationReadFailed(notificationId: Int, message: String?) {
        Toast.makeText(this, message ?: getString(R.string.notification_read_failed), Toast.LENGTH_LONG).show()
    }
}
