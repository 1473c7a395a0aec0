/*
 * Tests order history, order detail, the history filter, order feedback and the voucher vault
 * against the fake backend's JSON store. Short helpers open activities, join texts and click views
 * by id, and lay out the order list by hand so that rows exist. has() compares a store key with
 * expected JSON. Most tests first log in by mapping token t1 to user 1. Removing that token
 * mid-test checks the expired-session messages, and the test instance itself subscribes to
 * EventBus to catch the feedback event.
 */
package com.app.foodmandu.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.*
import com.app.foodmandu.R
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.*
import com.app.foodmandu.model.event.FeedbackSuccessEvent
import com.app.foodmandu.mvpArch.feature.login.LoginSession
import com.app.foodmandu.mvpArch.feature.orderFeedback.OrderFeedbackActivity
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.mvpArch.feature.orderHistoryFilter.OrderHistoryFilterActivity
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultActivity
import com.app.foodmandu.testing.AppTestRule
import com.google.gson.JsonParser.parseString
import org.greenrobot.eventbus.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {
    @get:Rule val app = AppTestRule()
    private val store get() = app.backend.store
    // Set only by onFeedback while the test is registered on the bus; otherwise it stays null.
    private var event: FeedbackSuccessEvent? = null

    @Subscribe fun onFeedback(e: FeedbackSuccessEvent) { event = e }

    private fun login() {
        store.getAsJsonObject("tokens").add("t1", parseString("{userId:1}"))
        LoginSession.saveToken("t1", 86400, true)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()
    // The expected JSON is parsed leniently, so single quotes and bare keys work. Object key order
    // does not matter, but array order does.
    private fun has(key: String, json: String) = assertEquals(parseString(json), store[key])
    private fun orders() = store["orders"].asJsonArray.map { it.asJsonObject }
    private inline fun <reified T : Activity> open(i: Intent? = null) = Robolectric.buildActivity(T::class.java, i).setup().get()
    private fun feedback(id: Int) = open<OrderFeedbackActivity>(OrderFeedbackActivity.intent(RuntimeEnvironment.getApplication(), id)).binding
    // Reads each adapter item through toString, and gives an empty list when the list has no
    // adapter.
    private fun ListView.rows() = (0 until (adapter?.count ?: 0)).map { adapter.getItem(it).toString() }
    // Joins the views' texts with single spaces; an id missing from the view makes findViewById
    // return null and the call throw.
    private fun View.t(vararg ids: Int) = ids.joinToString(" ") { findViewById<TextView>(it).text }
    private fun View.c(id: Int) = findViewById<View>(id).performClick()
    private fun idle() = ShadowLooper.idleMainLooper()

    // By default it builds a new MainActivity; passing an existing one reopens the Orders tab
    // there with a fresh fragment.
    private fun history(main: MainActivity = open()) = OrderHistoryFragmentNew().also { main.openTab("ORDERS", it); idle() }

    // Measures and lays out on every call so view holders exist, and it re-fetches the row after
    // clicks so rebound views are read.
    private fun OrderHistoryFragmentNew.row(i: Int) = binding!!.rvOrders.run {
        measure(0, 0); layout(0, 0, 1000, 2000); findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun detail(f: OrderHistoryFragmentNew) =
        f.row(0).performClick().let { idle(); f.parentFragmentManager.fragments.last().requireView() }

    @Test
    fun d6_rowsFavouriteBookmarkBack() {
        login()
        val f = history()
        assertEquals("Daily Mart SCHEDULED", f.row(0).t(R.id.tvVendorName, R.id.tvOrderStatus))
        f.row(0).c(R.id.btnFavourite)
        f.row(1).c(R.id.btnBookmark)
        // Favouriting row 0 stores vendor 12 under user 1, and bookmarking row 1 stores order
        // 1001.
        has("favouriteVendors", "{'1':['12']}")
        has("orderBookmarks", "{'1':['1001']}")
        assertEquals("Unfavourite Remove bookmark", f.row(0).t(R.id.btnFavourite) + " " + f.row(1).t(R.id.btnBookmark))
        f.requireView().c(R.id.btnBack)
        idle()
        assertFalse(f.isAdded)
    }

    @Test
    fun d6_expiredSessionErrors() {
        login()
        val f = history()
        // The token stays saved locally but the backend no longer knows it, so each action shows
        // its own log-in message and the favourite label does not change.
        store.getAsJsonObject("tokens").remove("t1")
        f.row(0).c(R.id.btnFavourite)
        assertEquals("Please log in to save favourites.", toast())
        assertEquals("Favourite", f.row(0).t(R.id.btnFavourite))
        f.row(1).c(R.id.btnBookmark)
        assertEquals("Please log in.", toast())
        history(f.activity as MainActivity)
        assertEquals("Please log in to see your orders.", toast())
    }

    @Test
    fun d7_detailReorderCancelRateHelp() {
        login()
        // Saved chat credentials let Help start the chat; the test below saves none and gets a
        // toast instead.
        HelpCrunchCredentials().save()
        val f = history()
        val main = shadowOf(f.requireActivity())
        val d = detail(f)
        assertEquals("Daily Mart 1 x Chicken Momo Rs. 350.00", d.t(R.id.tvVendorName, R.id.tvOrderItems, R.id.tvOrderAmount))
        d.c(R.id.btnReorder)
        // Reorder places order #1003, which is appended as the third order in the store.
        assertEquals("Your order #1003 has been placed.", toast())
        assertEquals(180.0, orders()[2]["subTotal"].asDouble, 0.0)
        d.c(R.id.btnCancelRecurring)
        assertEquals("CANCELLED", d.t(R.id.tvOrderStatus))
        // The status is changed only in the store, so Refresh must fetch it again to show it.
        orders()[1].addProperty("status", "REFUNDED")
        d.c(R.id.btnRefresh)
        assertEquals("REFUNDED", d.t(R.id.tvOrderStatus))
        d.c(R.id.btnRate)
        assertEquals(1002, main.nextStartedActivity.getIntExtra("orderId", 0))
        d.c(R.id.btnHelp)
        val chat = main.nextStartedActivity
        assertEquals(1002, chat.getIntExtra("orderId", 0))
        // The Help intent must resolve to an activity the app declares.
        assertNotNull(d.context.packageManager.resolveActivity(chat, 0))
    }

    @Test
    fun d7_vendorCheckHeldCartNoChat() {
        login()
        val vendor = store["vendors"].asJsonArray[1].asJsonObject
        vendor.addProperty("isAvailable", false)
        val f = history()
        val d = detail(f)
        d.c(R.id.btnReorder)
        assertEquals("Not taking orders now", toast())
        // With the vendor unavailable, no order is added.
        assertEquals(2, orders().size)
        vendor.addProperty("isAvailable", true)
        // A held cart exists both in the backend and locally. Reordering clears it first, and the
        // order count reaches 4 after the next reorder.
        store["carts"].asJsonArray.add(parseString("{shoppingCartId:7,owner:'1',vendorId:12,items:[]}"))
        ShoppingCart().apply { shoppingCartId = 7; restaurantId = "12" }.save()
        d.c(R.id.btnReorder)
        has("carts", "[]")
        d.c(R.id.btnReorder)
        assertEquals(4, orders().size)
        d.c(R.id.btnHelp)
        assertTrue(toast().startsWith("Chat is not available"))
        assertNull(shadowOf(f.requireActivity()).nextStartedActivity)
    }

    @Test
    fun d8_filterVendorsNarrowHistory() {
        login()
        val f = history()
        f.requireView().c(R.id.btnFilter)
        val main = shadowOf(f.requireActivity())
        // The filter is built from the intent started for result, and its result is handed back
        // through receiveResult.
        val started = main.nextStartedActivityForResult.intent
        val a = open<OrderHistoryFilterActivity>(started)
        val list = a.binding.lvVendors
        assertEquals(listOf("All orders", "Momo House", "Daily Mart"), list.rows())
        // Item 1 is Momo House; picking it finishes the filter, and the returned result narrows
        // the history to that vendor.
        list.performItemClick(null, 1, 1)
        assertTrue(a.isFinishing)
        main.receiveResult(started, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        assertEquals(listOf("Momo House"), f.adapter.orders.map { it.vendorName })
        // Opened without an intent, Back still finishes it.
        open<OrderHistoryFilterActivity>().run { binding.btnBack.performClick(); assertTrue(isFinishing) }
    }

    @Test
    fun d9_feedbackSentClosesAndPostsEvent() {
        login()
        val bus = EventBus.getDefault()
        // The event must be posted before the test unregisters, which happens after the dialog is
        // confirmed.
        bus.register(this)
        val b = feedback(1001)
        assertEquals("How was your order from Momo House?", b.root.t(R.id.tvQuestion))
        b.ratingBar.rating = 4f
        b.etComment.setText("Hot")
        b.btnSubmit.performClick()
        has("orderFeedback", "[{orderId:1001,userId:1,rating:4,comment:'Hot'}]")
        // Confirming the success dialog finishes the feedback activity.
        ShadowDialog.getLatestDialog().window!!.decorView.c(cn.pedant.SweetAlert.R.id.confirm_button)
        bus.unregister(this)
        assertTrue((b.root.context as Activity).isFinishing)
        assertEquals(1001, event?.orderId)
    }

    @Test
    fun d9_ratingOnceAndGeneralFeedback() {
        login()
        // Submitting with no rating shows the range message.
        feedback(1001).btnSubmit.performClick()
        assertEquals("Please rate the order from 1 to 5.", toast())
        // Feedback already stored for order 1001 disables Submit.
        store["orderFeedback"].asJsonArray.add(parseString("{orderId:1001}"))
        assertFalse(feedback(1001).btnSubmit.isEnabled)
        // Opened from the account's Feedback button instead, the same activity requires a comment
        // and stores it in customerFeedback.
        val m = app.main() // general feedback: the account's Feedback
        val b = app.tapTo(m, with(app) { m.shown(m.binding.btnAccount) }.requireView().findViewById(R.id.btnFeedback), OrderFeedbackActivity::class.java).binding
        b.btnSubmit.performClick()
        assertEquals("Please write your feedback.", toast())
        b.etComment.setText("Great app")
        b.btnSubmit.performClick()
        has("customerFeedback", "[{userId:1,message:'Great app'}]")
    }

    @Test
    fun d10_vaultListsAndAdds() {
        login()
        // Nineteen extra active vouchers plus the seeded WELCOME100 give 20 rows.
        repeat(19) { store["vouchers"].asJsonArray.add(parseString("{voucherCode:'V$it',status:'ACTIVE'}")); store["userVouchers"].asJsonObject["1"].asJsonArray.add("V$it") }
        val a = open<VoucherVaultActivity>()
        val b = a.binding
        assertEquals("WELCOME100  Rs. 100 off your order  (ACTIVE)" to 20, b.lvVouchers.rows()[0] to b.lvVouchers.count)
        // The lowercase code is stored and reported in upper case, and after scrolling it is the
        // last of 21 rows.
        b.etVoucherCode.setText("momo50")
        b.btnAddVoucher.performClick()
        assertEquals("Voucher MOMO50 added to your vault.", toast())
        b.lvVouchers.setSelection(19); idle()
        assertEquals("MOMO50  Rs. 50 off momos  (ACTIVE)" to 21, b.lvVouchers.rows().last() to b.lvVouchers.count)
        b.btnBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun d10_badCodesAndLoggedOut() {
        open<VoucherVaultActivity>()
        assertEquals("Please log in to see your vouchers.", toast())
        login()
        val b = open<VoucherVaultActivity>().binding
        // Each bad code gives its own toast; a blank code gives none, so toast() stays null after
        // the reset. welcome100 matches WELCOME100, which is already in the vault.
        for ((code, error) in listOf("NOPE" to "code is not valid", "OLD20" to "has expired", "welcome100" to "is already in your vault", " " to null)) {
            ShadowToast.reset()
            b.etVoucherCode.setText(code)
            b.btnAddVoucher.performClick()
            assertEquals(error?.let { "This voucher $it." }, toast())
        }
        // None of the attempts changed the user's vault.
        has("userVouchers", "{'1':['WELCOME100']}")
    }
}
