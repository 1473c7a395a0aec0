/*
 * Exercises the vendor-side screens reached from the main screen: the store menu and its search,
 * the universal and host searches, and vendor detail. It also covers the category and favourite
 * vendor lists, ratings and the shake offers screen. Each test seeds or reads AppTestRule's
 * backend store and opens screens through the menu, host, ratings and categories helpers. It then
 * asserts on row texts gathered by laying out RecyclerViews at a fixed size. The test class
 * subscribes to EventBus for FavouriteVendorEvent, so favourite taps in the category lists can be
 * counted. Apart from c6's host search, which switches to real threads with appThreads and then
 * polls with waitFor, everything runs in line on the main looper.
 */
package com.app.foodmandu.jobs

import android.Manifest
import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.*
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.activeandroid.query.Select
import com.app.foodmandu.R
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.model.HomePageLayout
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.feature.offersOnShake.OffersOnDeviceShakeActivity
import com.app.foodmandu.model.event.FavouriteVendorEvent
import com.app.foodmandu.mvpArch.feature.account.AccountContainerActivity
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartActivity
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryDetailFragmentNew
import com.app.foodmandu.mvpArch.feature.favourites.FavoritesFragment
import com.app.foodmandu.mvpArch.feature.shared.adapter.categoryDetailAdapter.CategoryDetailAdapterNew
import com.app.foodmandu.mvpArch.feature.login.LoginSession
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity
import com.app.foodmandu.mvpArch.feature.vendorRating.VendorRatingActivity
import com.app.foodmandu.testing.AppTestRule
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class StoreSearchJobsTest {
    @get:Rule val app = AppTestRule()
    private val events = ArrayList<FavouriteVendorEvent>()
    @Subscribe fun on(e: FavouriteVendorEvent) { events.add(e) }
    @Before fun reg() = EventBus.getDefault().register(this)
    @After fun unreg() = EventBus.getDefault().unregister(this)

    /**
     * Saves token t1 as the session, then registers it in the backend for user 1, so user 1's
     * favourites appear under key "1".
     */
    private fun logIn() = LoginSession.saveToken("t1", null, true)
        .also { app.backend.store.getAsJsonObject("tokens").add("t1", JsonObject().apply { addProperty("userId", 1) }) }
    /**
     * The JSON text of one backend key, such as {"1":["102"]}, compared as a string, so order and
     * quoting count.
     */
    private fun store(k: String) = "${app.backend.store[k]}"
    /**
     * A RecyclerView makes no child views until it is measured and laid out; only rows that fit in
     * the 1000 by 4000 area get views that rows and tap can read.
     */
    private fun lay(l: RecyclerView) = l.apply { measure(0, 0); layout(0, 0, 1000, 4000) }
    /**
     * One string per laid-out row, read from the given text view, by default tvTitle.
     */
    private fun rows(l: RecyclerView, id: Int = R.id.tvTitle) = lay(l).run { (0 until childCount).map { "${getChildAt(it).findViewById<TextView>(id).text}" } }
    private fun tap(l: RecyclerView, row: Int, id: Int) = lay(l).getChildAt(row).findViewById<View>(id).performClick()
    /**
     * Clicks item i in the list of the latest AlertDialog, as a user choosing from a dialog opened
     * by a button.
     */
    private fun pick(i: Int) = (getLatestDialog() as AlertDialog).listView.performItemClick(null, i, 0L)
    private fun alert() = "${getLatestDialog().findViewById<TextView>(android.R.id.message).text}"
    // C5-C10 start at the main screen: the store card's button opens vendor 11's store menu (its search, food search
    // and info, the info its ratings); home its search and, after the splash, its categories; account its favourites.
    private fun menu() = app.main { addProperty("vendorId", 11) }.let { with(app) { it.shown(it.binding.btnStore) } as StoreMenuFragment }
    /**
     * Opens the screen of type A that tapping the view with the given id in the store menu starts.
     */
    private inline fun <reified A : Activity> menuTo(id: Int) = menu().let { app.tapTo(it.requireActivity(), it.requireView().findViewById(id), A::class.java) }
    private fun host() = app.main().let { app.tapTo(it, it.findViewById(R.id.btnSearch), HostActivity::class.java) }
    private fun ratings() = menuTo<RestaurantDetailActivityK>(R.id.btnInfo).let { app.tapTo(it, it.binding.btnRatings, VendorRatingActivity::class.java) }
    private fun categories(): CategoryDetailFragmentNew {
        // Each call runs the splash and builds a new main screen, so c8's two calls get lists
        // loaded for the location set before each one.
        buildActivity(SplashScreenActivity::class.java).setup(); idleMainLooper()
        val m = app.main()
        return with(app) { m.shown((m.supportFragmentManager.findFragmentById(R.id.mainContainer) as HomeFragment).binding.homeCategories.getChildAt(0)) } as CategoryDetailFragmentNew
    }

    @Test
    fun c5_menuAddAtRowAndStoreSearch() {
        logIn()
        val f = menu(); val m = f.binding
        // The menu lists name and price per row.
        assertEquals(listOf("Chicken Momo - Rs. 180.0", "Veg Momo - Rs. 150.0"), rows(m.rvList))
        // Adding row 1, then row 0, then row 1 again puts two Veg Momo and one Chicken Momo in the
        // cart, and row 1 then carries the "(in cart)" suffix.
        for (row in listOf(1, 0, 1)) tap(m.rvList, row, R.id.btnAction)
        assertEquals("Veg Momo - Rs. 150.0 (in cart)", rows(m.rvList)[1])
        val cart = (app.tapTo(f.requireActivity(), m.btnCart, ShoppingCartActivity::class.java).supportFragmentManager.fragments[0] as CartFragment).binding!!.cartRecyclerView
        // The cart lists Veg Momo first with 2, then Chicken Momo with 1, read from each row's
        // name and quantity views.
        assertEquals(listOf("Veg Momo 2", "Chicken Momo 1"), lay(cart).run { (0..1).map { "${getChildAt(it).findViewById<TextView>(R.id.tvName).text} ${getChildAt(it).findViewById<TextView>(R.id.tvQuantity).text}" } })
        val s = menuTo<StoreSearchActivity>(R.id.btnSearch).binding
        // Typing alone lists matching names without prices; pressing search turns the list into
        // priced rows.
        s.etSearch.setText("momo")
        assertEquals(listOf("Chicken Momo", "Veg Momo"), rows(s.rvList))
        s.etSearch.setText("veg")
        s.btnSearch.performClick()
        assertEquals(listOf("Veg Momo - Rs. 150.0"), rows(s.rvList))
        // In the search results, the row action favourites the product, stored as 102 for user 1.
        tap(s.rvList, 0, R.id.btnAction)
        assertEquals("""{"1":["102"]}""", store("favouriteProducts"))
    }

    @Test
    fun c5_loggedOutAddErrorBlankSearchSendsNothing() {
        val m = menu().binding
        // Logged out, adding from the menu shows the login message.
        tap(m.rvList, 0, R.id.btnAction)
        assertEquals("Please log in to add items to your cart.", "${m.tvMessage.text}")
        val s = menuTo<StoreSearchActivity>(R.id.btnSearch).binding
        // A blank search press leaves the message empty.
        s.btnSearch.performClick()
        assertEquals("", "${s.tvMessage.text}")
    }

    @Test
    fun c6_searchesAndTouchClosesOverlay() {
        val u = menuTo<UniversalSearchActivity>(R.id.btnFoodSearch).binding
        // A touch-down anywhere on the root hides the search overlay.
        u.root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertEquals(View.GONE, u.searchOverlay.visibility)
        u.etSearch.setText("chicken")
        u.btnSearch.performClick()
        assertEquals(listOf("Chicken Momo - Rs. 180.0"), rows(u.rvList))
        val h = host().binding
        // The host search is the one part run on the app's threads, so its result arrives later
        // and waitFor is needed before the rows are read.
        app.appThreads()
        h.etSearch.setText("grocery")
        h.btnSearch.performClick()
        app.waitFor { h.rvList.adapter!!.itemCount > 0 }
        assertEquals(listOf("Daily Mart, Baneshwor, Kathmandu"), rows(h.rvList))
    }

    @Test
    fun c7_restaurantFavouriteTimingDialer() {
        logIn()
        // Location permission and a last known GPS fix let the detail screen show a distance to
        // the vendor.
        shadowOf(getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(getApplication().getSystemService(LocationManager::class.java))
            .setLastKnownLocation("gps", Location("gps").apply { latitude = 27.7172; longitude = 85.324 })
        val a = menuTo<RestaurantDetailActivityK>(R.id.btnInfo)
        val b = a.binding
        // Name, distance and opening hours marked open, read as one string.
        assertEquals("Momo House 1.2 km 10:00 - 21:00 (open)", "${b.tvName.text} ${b.tvDistance.text} ${b.tvTiming.text}")
        // Favouriting marks the button selected and stores vendor 11 for user 1; a second press
        // removes it and leaves an empty list.
        b.btnFavourite.performClick()
        assertEquals("""true {"1":["11"]}""", "${b.btnFavourite.isSelected} ${store("favouriteVendors")}")
        b.btnFavourite.performClick()
        assertEquals("""{"1":[]}""", store("favouriteVendors"))
        // The call button offers choices in a dialog, and the second one starts a DIAL intent for
        // the vendor's number.
        b.btnCall.performClick()
        pick(1)
        assertEquals("android.intent.action.DIAL tel:014444444", shadowOf(a).nextStartedActivity.run { "$action $data" })
        // The message button's first choice shows the vendor's note in an alert.
        b.btnMessage.performClick()
        pick(0)
        assertEquals("Open till 9 pm", alert())
    }

    @Test
    fun c8_categoryFavouriteVendorsToggle() {
        logIn()
        LocationPreference.run { latitude = "28.2096"; longitude = "83.9856" }
        // At this location, the category list is empty.
        assertEquals(0, categories().binding.rvList.adapter!!.itemCount)
        // The HomePageLayout rows in the ActiveAndroid table hold these two titles in this order.
        assertEquals(listOf("Offers", "Restaurants near you"), Select().from(HomePageLayout::class.java).execute<HomePageLayout>().map { it.title })
        LocationPreference.run { latitude = "27.7172"; longitude = "85.324" }
        val c = categories().binding
        assertEquals(listOf("Momo House", "Daily Mart"), rows(c.rvList, R.id.store_name))
        c.etSearch.setText("daily")
        // Clearing the search brings both vendors back.
        c.btnClearSearch.performClick()
        assertEquals(2, rows(c.rvList, R.id.store_name).size)
        // Favouriting Momo House stores vendor 11 and posts exactly one event, marked as
        // favourite.
        tap(c.rvList, 0, R.id.merchantFav)
        app.waitFor { store("favouriteVendors").contains("11") }
        assertTrue(events.single().isFavourite)
        // Vendor 12 is added to user 1's favourites in the backend directly, so the favourites
        // screen lists both.
        app.backend.store.getAsJsonObject("favouriteVendors").getAsJsonArray("1").add("12")
        val m = app.main()
        val f = (app.tapTo(m, with(app) { m.shown(m.binding.btnAccount) }.requireView().findViewById(R.id.btnFavourites), AccountContainerActivity::class.java)
            .supportFragmentManager.fragments[0] as FavoritesFragment).binding
        assertEquals(listOf("Momo House", "Daily Mart"), rows(f.rvList, R.id.store_name))
        // Unfavouriting row 0 removes 11 from the backend at once.
        tap(f.rvList, 0, R.id.merchantFav)
        assertEquals("""{"1":["12"]}""", store("favouriteVendors"))
        // Within the second the tapped row's holder comes to stand for the other row (as when the list scrolls).
        val adapter = (lay(f.rvList).adapter as CategoryDetailAdapterNew).apply { notifyItemMoved(0, 1) }
        // After 1100 ms the adapter holds only vendor 12, so the row removed is the vendor that
        // was tapped, not whichever vendor now sits at the holder's position.
        idleMainLooper(1100, MILLISECONDS)
        assertEquals(listOf(12), adapter.vendors.map { it.vendorId })
        // The back button finishes the account screen.
        f.btnBack.performClick()
        assertTrue((f.root.context as android.app.Activity).isFinishing)
    }

    @Test
    fun c8c6_loggedOutOrOfflineSendNothing() {
        val c = categories().binding
        // Logged out, a favourite tap posts no event.
        tap(c.rvList, 0, R.id.merchantFav)
        assertTrue(events.isEmpty())
        logIn()
        // Logged in but offline, the tap posts one event with isFavourite false, and the backend's
        // favourites stay empty.
        shadowOf(getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap(c.rvList, 0, R.id.merchantFav)
        assertFalse(events.single().isFavourite)
        assertEquals("{}", store("favouriteVendors"))
        val h = host().binding
        h.etSearch.setText("grocery")
        h.btnSearch.performClick()
        // With no connection, the host search lists nothing and leaves its message empty after
        // 1100 ms.
        idleMainLooper(1100, MILLISECONDS)
        assertEquals("0", "${h.rvList.adapter!!.itemCount}${h.tvMessage.text}")
    }

    @Test
    fun c9_vendorRatingListSendAndImage() {
        logIn()
        val b = ratings().binding
        // The average rating, then one review row with name, score and comment.
        assertEquals("4.0 [Sita: 4.0 Tasty momo]", "${b.tvAverage.text} ${rows(b.rvList)}")
        b.etRating.setText("5")
        b.etComment.setText("Great")
        // Submitting 5 with a comment stores it with the rating written as 5.0.
        b.btnSubmit.performClick()
        assertTrue(store("vendorRatings").contains(""""rating":5.0,"comment":"Great""""))
        // The row's rating image opens a dialog, and its cancel view closes it.
        tap(b.rvList, 0, R.id.ivRating)
        getLatestDialog().apply { findViewById<View>(R.id.ivCancel).performClick() }.run { assertFalse(isShowing) }
    }

    @Test
    fun c9_ratingOutOfRangeShowsError() {
        logIn()
        val b = ratings().binding
        // An empty rating is refused with the range message; a valid 4 clears the message.
        b.btnSubmit.performClick()
        assertEquals("Please give a rating from 1 to 5.", "${b.tvMessage.text}")
        b.etRating.setText("4")
        b.btnSubmit.performClick()
        assertEquals("", "${b.tvMessage.text}")
    }

    @Test
    fun c10_offersGameInfoDialog() {
        val sensors = shadowOf(getApplication().getSystemService(SensorManager::class.java))
        // The accelerometer is added before any screen starts, so a listener asking for the
        // default accelerometer gets this one.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val m = app.main().also { with(app) { it.shown(it.binding.tvStoreTitle) } } // the store screen stores the app config's shake game
        // One reading of 30 along z counts as a shake and starts the offers screen.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 30f)).build())
        // With a null view, tapTo clicks nothing and only builds the activity the shake started.
        app.tapTo(m, null, OffersOnDeviceShakeActivity::class.java).binding.btnInfo.performClick()
        assertEquals("Shake your phone from 2026-01-01 to 2026-12-31 to win offers.", alert())
    }
}
