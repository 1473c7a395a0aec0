/*
 * Hosts the bottom-tab screens in one container and sends every tab tap through openTab, which
 * logs the tap via the presenter and replaces the container, adding a back-stack entry. onCreate
 * starts the store config load, and showStoreConfig later keeps the result for the store card's
 * clicks. Each resume refreshes the notification count and listens to the accelerometer until
 * pause, so a strong shake can open the offers game. Location fixes are passed to the HomeFragment
 * when it is the current screen.
 */
package com.app.foodmandu.feature.bottomNav

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.api.KoinModuleLambda
import com.app.foodmandu.GodFather
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityMainBinding
import com.app.foodmandu.mvpArch.feature.account.AccountFragment
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.feature.offersOnShake.OffersOnDeviceShakeActivity
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.model.ShakeGameConfig
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapActivity
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressFragment
import com.app.foodmandu.mvpArch.feature.notification.NotificationActivity
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment

/** The main screen: the store tab's config, the notifications badge, the bottom tabs and the offers shake. */
class MainActivity : BaseMvpActivity(), MainActivityView, SensorEventListener {

    lateinit var binding: ActivityMainBinding

    /**
     * Null until the store config arrives; both store card clicks do nothing while it is null,
     * including after a failed load.
     */
    private var storeConfig: StoreConfig? = null

    private val sensorManager get() = getSystemService(SENSOR_SERVICE) as SensorManager

    /**
     * Casts the base presenter, which createPresenter always makes a MainActivityPresenter; this
     * is valid only after super.onCreate has set it.
     */
    private val mainPresenter get() = presenter as MainActivityPresenter

    override fun createPresenter() = MainActivityPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnHome.setOnClickListener { openTab("HOME", HomeFragment()) }
        binding.btnAddresses.setOnClickListener { openTab("ADDRESSES", ManageDeliveryAddressFragment()) }
        binding.btnOrders.setOnClickListener { openTab("ORDERS", OrderHistoryFragmentNew()) }
        binding.btnAccount.setOnClickListener { openTab("ACCOUNT", AccountFragment()) }
        binding.btnLocation.setOnClickListener {
            mainPresenter.logAction(LogAction("TAB_CLICK", "LOCATION", SCREEN))
            startActivity(Intent(this, DirectionMapActivity::class.java))
        }
        binding.btnNotifications.setOnClickListener {
            mainPresenter.logAction(LogAction("TAB_CLICK", "NOTIFICATIONS", SCREEN))
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        // The store card: its title opens the classic store, its button the store menu or the revamp store.
        binding.tvStoreTitle.setOnClickListener {
            // The store id goes in as a string, or as null when the config has none.
            storeConfig?.let { openTab("STORE", StoreDetailFragment().apply { arguments = bundleOf(StoreDetailFragment.ARG_STORE_ID to it.storeId?.toString()) }) }
        }
        binding.btnStore.setOnClickListener {
            val config = storeConfig ?: return@setOnClickListener
            // showStoreMenu must be exactly true to open the menu; false or null both choose the
            // revamp store, which is keyed by store id rather than vendor id.
            openTab("STORE", if (config.showStoreMenu == true) StoreMenuFragment().apply { arguments = bundleOf(StoreMenuFragment.ARG_VENDOR_ID to config.vendorId) }
                else StoreDetailRevampFragment().apply { arguments = bundleOf(StoreDetailRevampFragment.ARG_STORE_ID to config.storeId?.toString()) })
        }
        // Runs only on a fresh start: after recreation the fragment manager restores the previous
        // fragment, and replacing it again would discard that state. commitNow runs synchronously,
        // so the HomeFragment is in the container before the location lookup below.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.mainContainer, HomeFragment()).commitNow()
        }
        showLoading()
        mainPresenter.getStoreConfig(this)
        // A location known before this screen opened is applied at once rather than waiting for a
        // new fix.
        GodFather.instance.lastKnownLocation()?.let { onLocationChanged(it) }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so the badge updates after the user returns from any screen
        // this one opened.
        mainPresenter.getNotifications()
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    override fun onPause() {
        // Stops shake handling while the screen is not in front; onResume registers the listener
        // again.
        sensorManager.unregisterListener(this)
        super.onPause()
    }

    /** A shake opens the offers game when the stored game config shows it. */
    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        val game = ShakeGameConfig.get()
        // Compares the squared magnitude with SHAKE_FORCE, which avoids a square root. At rest,
        // gravity alone gives about 9.8² ≈ 96, which is below 600, so the phone must reach about
        // 24.5 m/s² (√600). A null game config, or a show value other than true, also ends here.
        if (x * x + y * y + z * z < SHAKE_FORCE || game?.show != true) return
        // Unregistering at once keeps one shake from launching the game several times; onResume
        // registers again when the user comes back.
        sensorManager.unregisterListener(this)
        // The extra is one formatted string built from the game's start and end, not two separate
        // values.
        startActivity(Intent(this, OffersOnDeviceShakeActivity::class.java).putExtra("gameInfo", getString(R.string.main_shake_game, game.start, game.end)))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    /** A new push token for this device; it is registered with the server. */
    fun onNewPushToken(pushToken: String) = mainPresenter.registerPushToken(pushToken)

    /** A location fix: it is stored, and the home screen checks the city there. */
    fun onLocationChanged(location: Location) {
        KoinModuleLambda(27).invoke(location)
        (supportFragmentManager.findFragmentById(R.id.mainContainer) as? HomeFragment)?.onLocationFix(location)
    }

    /** Logs the tapped tab and shows its screen. */
    fun openTab(tab: String, fragment: Fragment) {
        mainPresenter.logAction(LogAction("TAB_CLICK", tab, SCREEN))
        // Each tap creates a fresh fragment and pushes a back-stack entry named after the tab, so
        // Back returns to the previous screen, and tapping the same tab twice leaves two entries.
        supportFragmentManager.beginTransaction().replace(R.id.mainContainer, fragment).addToBackStack(tab).commit()
    }

    override fun showStoreConfig(storeConfig: StoreConfig) {
        this.storeConfig = storeConfig
        binding.tvStoreTitle.text = storeConfig.title
        binding.btnStore.text = storeConfig.buttonText
        // Only an explicit true disables the button; null or false leave it enabled.
        binding.btnStore.isEnabled = storeConfig.outOfService != true
    }

    override fun showErrorState() {
        // storeConfig is left unchanged, so a config shown earlier still drives the store clicks.
        binding.tvStoreTitle.setText(R.string.main_store_unavailable)
    }

    override fun showNotifications(response: NotificationResponse) {
        binding.tvNotificationBadge.text = response.unreadCount.toString()
        // The count text is always set, but the badge is hidden at zero or below.
        binding.tvNotificationBadge.visibility = if (response.unreadCount > 0) View.VISIBLE else View.GONE
    }

    override fun showError(message: String?) {
        hideLoading()
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        const val SCREEN = "Main"
        private const val SHAKE_FORCE = 600f
    }
}
