/*
 * Drives the store screens end to end under Robolectric against AppTestRule's backend. Each test
 * edits the backend's JSON store before opening a screen and reads the store afterwards to check
 * favourites. Every test starts at the main screen through tab or open, which reach either the
 * classic StoreDetailActivity or StoreDetailRevampActivity. From there it acts on views directly:
 * clicks, typed text, scrolls and adapter holders created by hand. Because the rule runs Rx chains
 * in line, most checks need only idle() on the paused main looper to finish posted work and
 * fragment transactions. The helpers names and text turn the product list and chosen views into
 * short strings, so one assertEquals checks a whole screen state.
 */
package com.app.foodmandu.jobs

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.foodmandu.R
import com.app.foodmandu.*
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment
import com.app.foodmandu.mvpArch.feature.login.LoginSession
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartActivity
import com.app.foodmandu.mvpArch.feature.storeDetail.*
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.*
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.*
import com.app.foodmandu.testing.AppTestRule
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoreDetailJobsTest {
    @get:Rule val app = AppTestRule()

    private val ctx get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: the rule's backend is lateinit and set only in before(), which
     * runs after this instance is built, so reading it at construction would throw.
     */
    private val db get() = app.backend.store
    private val looper get() = shadowOf(Looper.getMainLooper())
    private fun idle() = looper.idle()
    /**
     * Gson parses leniently here, so the fixtures below may use unquoted keys and single-quoted
     * strings.
     */
    private fun json(s: String) = JsonParser.parseString(s)
    /**
     * Reduces each product to the first word of its name, so the five base products print as
     * "Cheese Paneer DDC Lays Lays" and the two Lays products still count twice; the adapter must
     * be a StoreProductAdapter and no name may be null.
     */
    private fun names(v: View) = (v.findViewById<RecyclerView>(R.id.productList).adapter as StoreProductAdapter).items.joinToString(" ") { it.name!!.substringBefore(' ') }
    /**
     * Joins the text of each given view with commas and writes "-" for one that is not VISIBLE, so
     * a visible store name and a hidden error read "One Mart,-", while an empty visible name
     * leaves an empty field, as in ",-".
     */
    private fun text(v: View, vararg ids: Int) = ids.joinToString(",") { v.findViewById<TextView>(it).run { if (visibility == View.VISIBLE) "$text" else "-" } }
    /**
     * Registers token t1 for user 1 in the backend, then saves it as the app's session, so
     * favourites made afterwards appear under key "1".
     */
    private fun login() = db.getAsJsonObject("tokens").add("t1", json("{userId:1}")).also { LoginSession.saveToken("t1", null, true) }
    /**
     * Clears the active network on the shadow ConnectivityManager, so the app sees no connection
     * for the rest of the test.
     */
    private fun offline() = shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    /**
     * Adds eight products to store 501 in category 12, with ids built by the template as 506 to
     * 509 and 5010 to 5013; with the five base products, paging then yields the 13 items the tests
     * expect.
     */
    private fun moreProducts() = (6..13).forEach {
        db.getAsJsonArray("storeProducts").add(json("{productId:50$it,storeId:501,name:'Item',categoryId:12}"))
    }
    // C1-C4 start at the main screen: the store card's title opens the classic store fragment, its button the revamp
    // one (store menu off); a store fragment's name opens its store screen, with the keyword typed there.
    private fun tab(classic: Boolean) = app.main { addProperty("showStoreMenu", false) }.let { m -> m to with(app) { m.shown(if (classic) m.binding.tvStoreTitle else m.binding.btnStore) }.requireView() }
    /**
     * The classic flag follows the requested type, so open<StoreDetailActivity> taps the card
     * title and open<StoreDetailRevampActivity> the card button; a keyword is typed before the
     * store name is tapped, so the new screen starts with it.
     */
    private inline fun <reified T : Activity> open(keyword: String? = null): T {
        val (m, f) = tab(T::class.java == StoreDetailActivity::class.java)
        keyword?.let { f.findViewById<TextView>(R.id.searchEdit).text = it }
        return app.tapTo(m, f.findViewById(R.id.storeName), T::class.java)
    }
    /**
     * Creates and binds a holder for pos outside the list's own layout, so a row can be clicked
     * without measuring the list; type must be the adapter's view type at pos. An id of 0 clicks
     * the whole row, any other id the child with that id, and the looper is idled so the click's
     * work is done on return.
     */
    private fun tap(list: RecyclerView, pos: Int, id: Int = 0, type: Int = 0): View {
        val h = list.adapter!!.run { createViewHolder(list, type).also { bindViewHolder(it, pos) } }
        (if (id == 0) h.itemView else h.itemView.findViewById(id)).performClick(); idle()
        return h.itemView
    }
    /**
     * Opens the sheet tagged store_filter, picks the sort option at child index sort, checks the
     * brand at index brand and applies. The brand list is measured and laid out at 500 by 500
     * first, because a RecyclerView has no child views until layout and getChildAt would give
     * null.
     */
    private fun filter(a: FragmentActivity, button: View, sort: Int, brand: Int) {
        button.performClick(); idle()
        val sheet = a.supportFragmentManager.findFragmentByTag("store_filter")!!.requireView()
        sheet.findViewById<ViewGroup>(R.id.sortGroup).getChildAt(sort).performClick()
        val list = sheet.findViewById<RecyclerView>(R.id.brandList).apply { measure(0, 0); layout(0, 0, 500, 500) }
        list.getChildAt(brand).findViewById<View>(R.id.brandCheck).performClick()
        sheet.findViewById<View>(R.id.applyButton).performClick(); idle()
    }

    @Test
    fun c1_classicStoreShowsSearchesAndFilters() {
        // Typing "lays" before opening makes the screen search at once, so only the two Lays
        // products are listed.
        val a = open<StoreDetailActivity>("lays")
        val v = a.binding!!.root
        assertEquals("One Mart" to "Lays Lays", text(v, R.id.storeName) to names(v))
        // Sort option 2 with brand 0 gives a badge of 2 and lists the three other products instead
        // of the search result.
        filter(a, a.findViewById(R.id.filterButton), 2, 0)
        assertEquals("2" to "Cheese Paneer DDC", text(v, R.id.filterCountText) to names(v))
    }

    @Test
    fun c1c4_offlineScreensLoadNothingAndBadgeCountsFiltersPlusSort() {
        offline()
        val a = open<StoreDetailActivity>("lays")
        val v = a.binding!!.root
        // Each triple is sort, filter ids and expected badge: REL with one filter gives 1 and NAME
        // with two filters gives 3, so NAME adds one to the filter count and REL adds none; no
        // sort and no filters hides the badge, read as "-".
        for ((sort, filters, badge) in listOf(Triple("REL", listOf(31), "1"), Triple("NAME", listOf(31, 32), "3"), Triple(null, listOf(), "-"))) {
            // Calls the filter callback directly, skipping the sheet; offline, it still updates
            // the badge.
            StoreDetailDataHandler(a, 0).invoke(sort, filters, false, false)
            assertEquals(badge, text(v, R.id.filterCountText))
        }
        // Offline, the store name stays empty, no error text shows and the list is empty.
        assertEquals(",-", text(v, R.id.storeName, R.id.errorText) + names(v))
        // The classic store fragment behaves the same: a search press loads neither a name nor
        // products.
        val f = tab(true).second
        f.findViewById<View>(R.id.searchButton).performClick(); idle()
        assertEquals("" to "", text(f, R.id.storeName) to names(f))
    }

    @Test
    fun c2_revampLoadsSearchesPagesAndFilters() {
        moreProducts()
        val a = open<StoreDetailRevampActivity>()
        val b = a.binding!!
        // Setting the first store's id to 0 in the backend makes the next page load end in "Store
        // not found.".
        val shop = db["stores"].asJsonArray[0].asJsonObject.apply { addProperty("id", 0) }
        // Scrolling far past the end asks for the next page.
        b.productList.scrollBy(0, 20000); idle()
        assertEquals("Store not found.", text(b.root, R.id.errorText))
        shop.addProperty("id", 501)
        // Moving back a little before scrolling down again makes the list reach its end anew, so
        // the page is requested again with the restored id 501 and all 13 products load.
        b.productList.scrollBy(0, -100); b.productList.scrollBy(0, 20000); idle()
        assertEquals(13, b.productList.adapter!!.itemCount)
        // The search replaces the listing: only DDC matches "milk".
        b.searchEdit.setText("milk"); b.searchButton.performClick()
        assertEquals("DDC", names(b.root))
        // The secondary filter button opens the same sheet; afterwards both badges read 2 and only
        // the Lays products remain.
        filter(a, b.filterButtonSecondary, 3, 1)
        assertEquals("2,2Lays Lays", text(b.root, R.id.filterCountText, R.id.filterCountTextSecondary) + names(b.root))
    }

    @Test
    fun c2_filterCallbackReloadRulesAndOffline() {
        val a = open<StoreDetailRevampActivity>()
        val v = a.binding!!.root
        // Each triple is filter ids, expected list and badge, all sorted by PRICE_HIGH. Filter 32
        // leaves the Lays products with a badge of 2, and empty filters give 1, the sort alone.
        // The same empty call made twice first keeps the store's own order and then gives DDC
        // Cheese Lays Lays Paneer; the test pins both orders.
        for ((filters, shown, n) in listOf(Triple(listOf(32), "Lays Lays", "2"), Triple(listOf(), "Cheese Paneer DDC Lays Lays", "1"), Triple(listOf(), "DDC Cheese Lays Lays Paneer", "1"))) {
            StoreDetailDataHandler(a, 1).invoke("PRICE_HIGH", filters, false, false)
            assertEquals("$n,$n$shown", text(v, R.id.filterCountText, R.id.filterCountTextSecondary) + names(v))
        }
        offline()
        // Offline, opening a keyword leaves the listed products as they were.
        a.openKeyword("milk")
        assertEquals("DDC Cheese Lays Lays Paneer", names(v))
        // The action handler called with true while offline shows the app's no-internet error
        // text.
        StoreDetailActionHandler(a, 3).invoke(true)
        assertEquals(ctx.getString(R.string.error_no_internet), text(v, R.id.errorText))
    }

    @Test
    fun c3_promoLinksCategoriesFavouritesCartAndBanners() {
        login()
        // A banner row with two brand entries, appended after the five products, so it sits at
        // position 5 with view type 1.
        db.getAsJsonArray("storeProducts").add(json("{storeId:501,type:'BANNER',name:'',brandList:[{},{}]}"))
        val a = open<StoreDetailRevampActivity>()
        val b = a.binding!!
        // Bound twice, as a recycled holder is: it still moves one banner at a time.
        val banner = b.productList.adapter!!.run { createViewHolder(b.productList, 1).also { bindViewHolder(it, 5); bindViewHolder(it, 5) } }.itemView
        val dots = banner.findViewById<ViewGroup>(R.id.indicatorLayout)
        // For each of the two indicator dots, whether its drawable has the active colour.
        fun dots() = (0..1).map { ((dots.getChildAt(it) as ImageView).drawable as GradientDrawable).color!!.defaultColor == ctx.getColor(R.color.store_indicator_active) }
        assertEquals(listOf(true, false), dots())
        // Advancing the looper by 3600 ms moves the pager one banner, so the second dot becomes
        // active.
        looper.idleFor(Duration.ofMillis(3600))
        assertEquals(listOf(false, true), dots())
        // After the last banner the pager goes on forward to the first.
        val pager = banner.findViewById<ViewPager2>(R.id.viewPager)
        val last = pager.currentItem
        looper.idleFor(Duration.ofMillis(3600))
        assertEquals(listOf(true, false) to last + 1, dots() to pager.currentItem)
        // Favourites the product at position 1, confirms it once through its name's dialog and
        // then presses plus, which makes the cart count 2 and stores 5002 for user 1.
        tap(b.productList, 1, R.id.productFavourite)
        tap(b.productList, 1, R.id.productName)
        a.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnConfirm).performClick(); idle()
        tap(b.productList, 1, R.id.plusButton)
        assertEquals("""{"1":["5002"]}""" to "2", db.get("favouriteProducts").toString() to text(b.root, R.id.cartCountText))
        tap(b.productList, 1, R.id.productName)
        // Confirming quantity 4 in the dialog sets the count to 4 rather than adding to the 2
        // already there.
        a.supportFragmentManager.fragments.last().requireView().run { findViewById<TextView>(R.id.etQuantity).text = "4"; findViewById<View>(R.id.btnConfirm).performClick() }; idle()
        assertEquals("4", text(b.root, R.id.cartCountText))
        val c = app.tapTo(a, b.cartButton, ShoppingCartActivity::class.java)
        val cart = (c.supportFragmentManager.fragments[0] as CartFragment).binding!!.cartRecyclerView
        // In the cart, one more is added and confirmed in the child dialog.
        cart.getChildAt(0).findViewById<View>(R.id.btnPlus).performClick(); idle()
        c.supportFragmentManager.fragments[0].childFragmentManager.fragments[0].requireView().findViewById<View>(R.id.btnConfirm).performClick(); idle()
        // Hands the cart screen's result back to the store screen through receiveResult, after
        // which the store shows 5 and the result lists 5002 as changed.
        shadowOf(a).receiveResult(c.intent, shadowOf(c).resultCode, shadowOf(c).resultIntent); idle()
        assertEquals("5" to listOf(5002), text(b.root, R.id.cartCountText) to shadowOf(c).resultIntent.getIntegerArrayListExtra("intent_cart_changed_products"))
        // Promo banner 1 shows the Lays products and selects category tab 1, banner 0 shows DDC
        // alone, and banner 2 starts an activity for its web address.
        tap(b.promoBannerList, 1)
        assertEquals("Lays Lays" to 1, names(b.root) to b.categoryTabs.selectedTabPosition)
        tap(b.promoBannerList, 0)
        assertEquals("DDC", names(b.root))
        tap(b.promoBannerList, 2)
        assertEquals("https://example.com/offer", shadowOf(a).nextStartedActivity.dataString)
        // Back on tab 0, subcategory 1 narrows the list to Cheese and Paneer.
        b.categoryTabs.getTabAt(0)!!.select(); idle()
        tap(b.subCategoryList, 1)
        assertEquals("Cheese Paneer", names(b.root))
    }

    @Test
    fun c3_storeFavouritesTabTogglesFavourite() {
        // User 1 starts with 5002 as a favourite.
        login(); db.getAsJsonObject("favouriteProducts").add("1", json("['5002']"))
        db["stores"].asJsonArray[0].asJsonObject["categories"].asJsonArray.add(json("{categoryId:-11}"))
        // With one more category appended to the store, tab 2 holds StoreMenuFavouriteFragment.
        val a = open<StoreDetailRevampActivity>().apply { binding!!.categoryTabs.getTabAt(2)!!.select(); idle() }
        val f = a.supportFragmentManager.fragments.last() as StoreMenuFavouriteFragment
        // Unfavouriting the only row empties user 1's list and shows the removal message.
        tap(f.binding.rvList, 0, R.id.productFavourite)
        assertEquals("""{"1":[]}Removed from your favourites.""", "${db["favouriteProducts"]}${f.binding.tvMessage.text}")
    }

    @Test
    fun c4_storeFragmentsLoadSearchPageAndFavourite() {
        login(); moreProducts()
        val f = tab(true).second
        // The classic fragment starts with the store's name, no error and an empty cart.
        assertEquals("One Mart,-,0", text(f, R.id.storeName, R.id.errorText, R.id.cartCountText))
        // Types "cheese", presses search, idles and returns the first words listed.
        fun search(v: View) = v.run { findViewById<TextView>(R.id.searchEdit).text = "cheese"; findViewById<View>(R.id.searchButton).performClick(); idle(); names(v) }
        assertEquals("Cheese", search(f))
        val g = tab(false).second
        val list = g.findViewById<RecyclerView>(R.id.productList)
        assertEquals("One Mart,-,0", text(g, R.id.storeName, R.id.errorText, R.id.cartCountText))
        // Scrolling the revamp fragment's list to its end pages in all 13 products.
        list.scrollBy(0, 20000); idle()
        assertEquals(13, list.adapter!!.itemCount)
        // Favourite and plus on row 1 store 5002 for user 1 and put one item in the cart.
        tap(list, 1, R.id.productFavourite); tap(list, 1, R.id.plusButton)
        assertEquals("""{"1":["5002"]}""" to "1", db.get("favouriteProducts").toString() to text(g, R.id.cartCountText))
        // Category tab 0 lists DDC, Cheese and Paneer, and searching from there still works.
        g.findViewById<TabLayout>(R.id.categoryTabs).getTabAt(0)!!.select(); idle()
        assertEquals("DDC Cheese Paneer", names(g))
        assertEquals("Cheese", search(g))
    }
}
