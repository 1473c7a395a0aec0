/*
 * Tests the main activity, home feed, notifications, preferred-location screen, direction map and
 * delivery addresses against the fake backend's JSON store. Each test seeds or edits that store
 * first, for example tokens, appInfo, addressServiceDown or the vendors. It then drives views
 * through their bindings and reads back what the app wrote, such as clickLog, pushTokens or users'
 * addresses. logIn() runs before the activity is built wherever an account is needed.
 * backend.stop() makes later requests fail so that the error texts can be checked.
 */
package com.app.foodmandu.jobs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.app.foodmandu.GodFather
import com.app.foodmandu.R
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapActivity
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliverToFragment
import com.app.foodmandu.mvpArch.feature.login.LoginSession
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressFragment
import com.app.foodmandu.mvpArch.feature.notification.NotificationActivity
import com.app.foodmandu.mvpArch.feature.notification.NotificationTabFragment
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragment
import com.app.foodmandu.testing.AppTestRule
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.prefs.PrefUtils
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainHomeJobsTest {
    @get:Rule val app = AppTestRule()
    /**
     * A getter, so every use reads the rule's current store.
     */
    private val store get() = app.backend.store

    private fun logIn() {
        store.getAsJsonObject("tokens").add("t1", JsonObject().apply { addProperty("userId", 1) })
        // The backend maps token t1 to user 1, and LoginSession keeps it with a null lifetime.
        LoginSession.saveToken("t1", null, true)
    }

    private fun main() = buildActivity(MainActivity::class.java).setup().get()
    /**
     * Pending transactions run first, so a fragment committed asynchronously is already in the
     * container. The cast to T is unchecked, so a wrong fragment type fails where the result is
     * used.
     */
    private fun <T> shown(a: MainActivity) = a.supportFragmentManager.run { executePendingTransactions(); findFragmentById(R.id.mainContainer) as T }
    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private fun text(v: View) = (v as TextView).text.toString()
    private fun clicks() = store.getAsJsonArray("clickLog")
    /**
     * Grants fine location to the application instance, so that location reads made by any screen
     * succeed.
     */
    private fun grant() = shadowOf(GodFather.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    @Test
    fun b1_storeConfigAndBadge() {
        logIn()
        val a = main()
        assertEquals("Daily Mart Store", text(a.binding.tvStoreTitle))
        assertEquals(View.GONE, a.binding.progressBar.visibility)
        // The badge shows the notification count that the backend reports.
        assertEquals("2", text(a.binding.tvNotificationBadge))
    }

    @Test
    fun b1_errorShown() {
        // With the backend stopped, the set-up request fails and a non-empty toast is expected
        // instead of a crash.
        app.backend.stop()
        main()
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun b2_pushTokenRegistered() {
        logIn()
        // Called directly on the activity. The backend records the token, the platform android and
        // the logged-in user's id.
        main().onNewPushToken("push-1")
        val t = store.getAsJsonArray("pushTokens")[0].asJsonObject
        // userId is printed as a raw JSON element, so the number 1 appears without quotes.
        assertEquals("push-1 android 1", "${t["token"].asString} ${t["platform"].asString} ${t["userId"]}")
    }

    @Test
    fun b3_tabTapLogged() {
        logIn()
        main().binding.btnNotifications.performClick()
        // clickLog is read in order, so entry 0 is the first click logged, here the tab's item id
        // and the user id.
        assertEquals("NOTIFICATIONS 1", clicks()[0].asJsonObject.run { "${get("itemId").asString} ${get("userId")}" })
    }

    @Test
    fun b4_feedCityAndLocation() {
        // Permission and a gps fix are in place before main(), so the home fragment finds them at
        // start-up and stores the latitude as a string.
        grant()
        shadowOf(GodFather.instance.getSystemService(LocationManager::class.java))
            .setLastKnownLocation("gps", Location("gps").apply { latitude = 27.7172; longitude = 85.324 })
        val h = shown<HomeFragment>(main())
        assertEquals("27.7172", LocationPreference.latitude)
        assertEquals("We deliver in Kathmandu.", text(h.binding.tvCityStatus))
        assertEquals("Momo House", text(h.binding.homeFeed.getChildAt(0)))
        // Tapping the first feed row logs a click with item id 11.
        h.binding.homeFeed.getChildAt(0).performClick()
        assertEquals("11", clicks()[0].asJsonObject["itemId"].asString)
    }

    @Test
    fun b5_layoutAndUpdateDialog() {
        val a = main()
        // The layout text lists the home sections separated by newlines.
        assertEquals("Offers\nRestaurants near you", text(shown<HomeFragment>(a).binding.tvHomeLayout))
        // commitNow starts store 12's fragment synchronously, so each open() runs its app-info
        // check before the next line.
        val open = { a.supportFragmentManager.beginTransaction().replace(R.id.mainContainer,
            StoreDetailFragment().apply { arguments = bundleOf(StoreDetailFragment.ARG_STORE_ID to "12") }).commitNow() }
        open()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val errors = ArrayList<Throwable>().also { e -> RxJavaPlugins.setErrorHandler { e += it } }
        store.getAsJsonObject("appInfo").run { remove("version"); remove("notificationCount") }
        open()
        store.getAsJsonObject("appInfo").addProperty("version", "4.9.1.0")
        open()
        assertEquals(listOf<Throwable>() to 1, errors to AppInfo.getAll().size)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        store.getAsJsonObject("appInfo").addProperty("version", "5.0.0")
        open()
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("(5.0.0)"))
    }

    private fun rows(a: NotificationActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.notificationContainer) as NotificationTabFragment).binding.notificationList

    /**
     * A row's title is the text before its first newline; a row without a newline keeps its whole
     * text.
     */
    private fun titles(a: NotificationActivity) = rows(a).run { List(childCount) { text(getChildAt(it)).substringBefore("\n") } }

    @Test
    fun b6_tabsAndMarkRead() {
        logIn()
        val a = buildActivity(NotificationActivity::class.java).setup().get()
        assertEquals(listOf("Welcome", "20% off momos", "Order delivered"), titles(a))
        // Clicking row 2 marks the first notification in the store as read, paints the row in the
        // read colour and logs item id 1.
        rows(a).getChildAt(2).performClick()
        assertTrue(store["notifications"].asJsonArray[0].asJsonObject["isRead"].asBoolean)
        assertEquals(a.getColor(R.color.notification_read), (rows(a).getChildAt(2).background as ColorDrawable).color)
        assertEquals("1", clicks()[0].asJsonObject["itemId"].asString)
        val tabs = a.binding.run { listOf(btnTabOrder, btnTabOffers, btnTabGeneral) }
        // Each tab filters the list down to a single title, in the order Order, Offers, General.
        assertEquals(listOf("Order delivered", "20% off momos", "Welcome"), tabs.map { it.performClick(); titles(a).single() })
    }

    private fun preferred(lat: String, source: String?): PreferredLocationActivity {
        // The stored location is set before the screen is built, so the screen starts from it; a
        // null source leaves the extra null.
        LocationPreference.run { latitude = lat; longitude = "85.324" }
        return buildActivity(PreferredLocationActivity::class.java, Intent().putExtra("launchSource", source)).setup().get()
    }

    @Test
    fun b7_splashOpensHome() {
        val a = preferred("20.0", "Splash")
        val asked = shadowOf(a).lastRequestedPermission
        // The permission must both be requested at runtime and be declared in the manifest.
        val declared = a.packageManager.getPackageInfo(a.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && declared.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        grant()
        shadowOf(a.getSystemService(LocationManager::class.java)).setLastKnownLocation("gps", Location("gps").apply { latitude = 27.7172; longitude = 85.324 })
        // The result is passed in directly with two PERMISSION_GRANTED values, and idling lets the
        // location update and the lookup it starts finish.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0))
        shadowOf(a.mainLooper).idle()
        assertEquals("27.7172 Kathmandu: 2 restaurants deliver here", LocationPreference.latitude + " " + text(a.binding.tvServingRestaurant))
        // Continue from the splash marks the location prompt as shown and starts MainActivity.
        a.binding.btnContinue.performClick()
        assertTrue(PrefUtils.isLocationPrompted())
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun b7_notServingFailedOrBack() {
        // With no launch source, a latitude of 20.0 gets the not-served text.
        assertEquals("We do not deliver here yet", text(preferred("20.0", null).binding.tvServingRestaurant))
        val a = preferred("27.7172", "Splash")
        // Here Continue finishes the screen without marking the prompt as shown.
        a.binding.btnContinue.performClick()
        assertTrue(a.isFinishing)
        assertFalse(PrefUtils.isLocationPrompted())
        app.backend.stop()
        // Once the backend is stopped, the serving lookup shows the text failed.
        assertEquals("failed", text(preferred("27.7172", "Splash").binding.tvServingRestaurant))
    }

    private fun map() = buildActivity(DirectionMapActivity::class.java).setup().get()
    private fun pick(a: DirectionMapActivity, lat: String, lng: String) {
        with(a.binding) { etLatitude.setText(lat); etLongitude.setText(lng); btnFindAddress.performClick() }
    }

    @Test
    fun b8_b11_addressAndCount() {
        val a = map()
        assertEquals(2, a.binding.rvCities.adapter!!.itemCount)
        pick(a, "27.7172", "85.324")
        // The longitude is shown to four decimals, so 85.324 reads 85.3240.
        assertEquals("27.7172, 85.3240, Kathmandu", text(a.binding.tvAddress))
        assertEquals("2 restaurants deliver here", text(a.binding.tvRestaurantCount))
    }

    @Test
    fun b8_errorsToldApart() {
        val a = map()
        // A point with no address and a service outage give different texts, so the user can tell
        // the two failures apart.
        pick(a, "10.0", "10.0")
        assertEquals("No address was found for this point.", text(a.binding.tvAddress))
        store.addProperty("addressServiceDown", true)
        pick(a, "27.7172", "85.324")
        assertEquals(a.getString(R.string.direction_map_service_down), text(a.binding.tvAddress))
    }

    @Test
    fun b10_cityRowTap() {
        val a = map()
        val row = a.binding.rvCities.getChildAt(1)
        // A real down and up pair is dispatched at the row's centre instead of performClick, so
        // the tap goes through the row's touch handling. Row 1 then fills in latitude 28.2096 and
        // a Pokhara address.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { row.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, row.width / 2f, row.height / 2f, 0)) }
        shadowOf(a.mainLooper).idle()
        assertEquals("28.2096", a.binding.etLatitude.text.toString())
        assertTrue(text(a.binding.tvAddress).endsWith("Pokhara"))
    }

    @Test
    fun b9_addListDelete() {
        logIn()
        // A local user record with id 1 is saved alongside the token.
        UserInfo().apply { userId = 1 }.save()
        val a = main()
        a.binding.btnAddresses.performClick()
        shown<ManageDeliveryAddressFragment>(a).binding.btnAddAddress.performClick()
        shown<CartDeliverToFragment>(a).binding.run {
            etAddressTitle.setText("Home"); etAddress.setText("Thamel"); btnSaveAddress.performClick()
        }
        // saved is read again after later steps, so the backend must edit this same array in place
        // for those checks to see the changes.
        val saved = store["users"].asJsonArray[0].asJsonObject["addresses"].asJsonArray
        assertEquals("Thamel", saved[0].asJsonObject["address1"].asString)
        val row = shown<ManageDeliveryAddressFragment>(a).binding.addressList.getChildAt(0) as ViewGroup
        assertEquals("Home: Thamel", text(row.getChildAt(0)))
        row.getChildAt(0).performClick()
        shown<CartDeliverToFragment>(a).binding.run {
            assertEquals("Thamel", etAddress.text.toString()); etAddress.setText("Lazimpat"); btnSaveAddress.performClick()
        }
        // Editing keeps a single address with id 1 and changes its text.
        assertEquals("1 Lazimpat", saved.single().asJsonObject.run { "${get("addressId")} ${get("address1").asString}" })
        val edited = shown<ManageDeliveryAddressFragment>(a).binding.addressList
        assertEquals("1 Home: Lazimpat", "${edited.childCount} ${text((edited.getChildAt(0) as ViewGroup).getChildAt(0))}")
        // The delete button is the row's second child. With the backend stopped, a second delete
        // shows the generic error and hides the progress bar.
        val delete = (edited.getChildAt(0) as ViewGroup).getChildAt(1).apply { performClick() }
        assertEquals(0, saved.size())
        app.backend.stop(); delete.performClick()
        shown<ManageDeliveryAddressFragment>(a).binding.run {
            assertEquals("Something went wrong. Please try again." to View.GONE, text(tvMessage) to progressBar.visibility)
        }
    }
}
