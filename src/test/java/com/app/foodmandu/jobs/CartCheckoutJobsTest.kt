/*
 * Robolectric tests of the cart and checkout flows against the fake backend store. seed registers
 * T1 for user 1 and gives that user cart 7 (vendor 11, two of product 101 at 180 each) and address
 * 5. open walks from the main screen through the store and the cart to the screen under test, so
 * every test uses the real navigation. Assertions read the store's carts, favourites and orders,
 * and flatten screens to text with text().
 */
package com.app.foodmandu.jobs

import androidx.fragment.app.Fragment
import android.view.*
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import com.app.foodmandu.R
import com.app.foodmandu.enums.OrderType
import com.app.foodmandu.model.CancelTipFeedback
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.*
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment
import com.app.foodmandu.mvpArch.feature.cart.riderTipBottomSheet.RiderTipBottomSheetFragment
import com.app.foodmandu.mvpArch.feature.login.LoginSession
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartActivity
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity
import com.app.foodmandu.testing.AppTestRule
import com.google.gson.JsonParser.parseString as json
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication as ctx
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper as idle
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast as toast

@RunWith(RobolectricTestRunner::class)
class CartCheckoutJobsTest {
    @get:Rule val app = AppTestRule()
    private val store get() = app.backend.store
    /**
     * Walks the views depth-first and writes each TextView's text followed by "|". For example, a
     * row showing "Sub total" and "360.00" gives "Sub total|360.00|"; other views add nothing.
     */
    private fun text(v: View): String = (v as? TextView)?.let { "${it.text}|" } ?: (v as? ViewGroup)?.children?.joinToString("") { text(it) }.orEmpty()
    private fun carts() = store.getAsJsonArray("carts")
    /**
     * The first cart's items array as JSON text, so tests can search it for fields such as
     * quantity.
     */
    private fun line() = "${carts()[0].asJsonObject["items"]}"
    private fun favs() = "${store["favouriteProducts"].asJsonObject["1"]}"
    private fun user() = store.getAsJsonArray("users")[0].asJsonObject
    /**
     * id 0 taps the view itself; idling afterwards runs the work the click posted to the main
     * looper.
     */
    private fun View.tap(id: Int) = (if (id == 0) this else findViewById<View>(id)).performClick().also { idle() }
    /**
     * Taps inside the first row of a list.
     */
    private fun ViewGroup.tap0(id: Int) = this[0].tap(id)

    private fun login(on: Boolean = true) = LoginSession.saveToken("T1", null, on)
    private fun seed(avail: Boolean = true, lat: Double = 27.7) {
        // Registers T1 on the backend before the session uses it.
        store["tokens"].asJsonObject.add("T1", json("""{"userId":1}"""))
        login()
        // avail sets the item's available flag, which d5_unavailableHeartCancelTip sets to false.
        carts().add(json("""{"shoppingCartId":7,"owner":"1","vendorId":11,"items":[{"shoppingCartItemId":1,"productId":101,"name":"Momo","price":180,"available":$avail,"quantity":2}]}"""))
        // d4_checksRunInOrder seeds lat 0 and later expects the address-location check to fail.
        user().add("addresses", json("""[{"addressId":5,"address1":"Thamel","locationLat":$lat,"locationLng":85.3}]"""))
    }

    // D1-D5 start at the main screen: the store card's button opens vendor 11's store menu, its Cart the cart, whose Checkout the checkout.
    private fun open(c: Class<out FragmentActivity>): Fragment {
        // vendorId 11 matches the seeded cart's vendor.
        val m = app.main { addProperty("vendorId", 11) }.also { it.binding.btnStore.performClick(); idle() }
        val cart = app.tapTo(m, m.findViewById(R.id.btnCart), ShoppingCartActivity::class.java)
        // The cart screen is returned as it is; any other class is reached through the cart's
        // Checkout button.
        return (if (c == ShoppingCartActivity::class.java) cart else app.tapTo(cart, cart.findViewById(R.id.btnCheckout), c)).supportFragmentManager.fragments[0]
    }
    private fun checkout() = open(CartCheckoutActivity::class.java) as CartCheckoutFragment
    private val CartCheckoutFragment.b get() = binding!!
    /**
     * Selects the payment row, then presses Pay; row 1 is the first gateway.
     */
    private fun CartCheckoutFragment.pay(row: Int) = b.paymentContainer[row].performClick().also { b.btnPay.performClick() }
    private fun CartCheckoutFragment.place() = b.root.tap(R.id.btnPlaceOrder)

    @Test
    fun d1_cartFavouriteEditRemoveClear() {
        seed(); val f = open(ShoppingCartActivity::class.java) as CartFragment; val list = f.binding!!.cartRecyclerView
        list.tap0(R.id.imgFavourite); list.tap0(R.id.btnPlus)
        f.childFragmentManager.fragments[0].requireView().tap(R.id.btnConfirm)
        assertEquals("[\"101\"]", favs())
        // Quantity 2 plus one tap gives 3, both on the backend and in the row.
        assertTrue("\"quantity\":3.0" in line() && "Momo|−|3|" in text(list))
        list.tap0(R.id.btnRemove)
        // Removing the only item empties the items and shows the empty-cart message.
        assertEquals("Your cart is empty." to "[]", f.binding!!.tvTotal.text to line())
        val a = f.requireActivity(); a.window.decorView.tap(R.id.btnClearCart)
        // Clearing removes the whole cart from the backend.
        assertEquals("Your cart is cleared." to 0, a.findViewById<TextView>(R.id.tvMessage).text to carts().size())
    }

    @Test
    fun d1_clearNeedsLogin() {
        seed(); val b = (open(ShoppingCartActivity::class.java) as CartFragment).binding!!
        // While logged out, clearing is refused and the cart stays.
        LoginSession.clear(); b.root.tap(R.id.btnClear)
        assertEquals("Please log in." to 1, b.tvMessage.text to carts().size())
        login(); b.root.tap(R.id.btnClear)
        assertEquals("Your cart is cleared." to 0, b.tvMessage.text to carts().size())
    }

    @Test
    fun d1_storeSheetFavouriteAdd() {
        // With showStoreMenu false, the test reaches the store detail screen by tapping the store
        // name.
        seed(); val m = app.main { addProperty("showStoreMenu", false) }.also { it.binding.btnStore.performClick(); idle() }
        val a = app.tapTo(m, m.findViewById(R.id.storeName), StoreDetailRevampActivity::class.java)
        a.window.decorView.tap(R.id.productName)
        val v = a.supportFragmentManager.fragments[0].requireView()
        v.tap(R.id.imgFavourite); v.tap(R.id.btnConfirm)
        // Both the favourite and the new cart line refer to product 5001.
        assertEquals("[\"5001\"]", favs())
        assertTrue("\"productId\":5001" in "${carts().last()}")
    }

    @Test
    fun d2_cartVouchersDiscount() {
        seed(); val f = checkout()
        // 360.00 is the seeded 2 × 180.
        assertTrue("Sub total|360.00|" in text(f.b.root))
        assertEquals("Vouchers to use: 1", f.b.tvStatus.text)
        // The first code is already in the vault and is not added again; the second is added and
        // gives the 50.00 discount checked below.
        for ((code, shown) in listOf("WELCOME100" to "This voucher is already in your vault.", "MOMO50" to "Voucher MOMO50 added to your vault.")) {
            f.b.etVoucher.setText(code); f.b.root.tap(R.id.btnApplyVoucher)
            assertEquals(shown, f.b.tvStatus.text)
        }
        assertTrue("Discount|50.00|" in text(f.b.subTotalRecyclerView))
    }

    @Test
    fun d3_gatewayRequestDataErrorToast() {
        seed(); val f = checkout()
        for ((i, name) in listOf("IMEPay", "CyberSource", "NabilPay", "eSewa", "ConnectIPS", "FonePay").withIndex()) {
            f.pay(i + 1)
            // Each status starts with the gateway name, then a reference made of the upper-cased
            // name, cart 7 and the row number, then the amount 410.0.
            assertTrue("${f.b.tvStatus.text}".startsWith("$name ${name.uppercase()}-7-${i + 1} 410.0 "))
        }
        // With the cart gone, paying fails with a toast and the progress bar is hidden again.
        carts().remove(0); f.pay(4)
        assertEquals("No such cart." to View.GONE, toast() to f.b.progressBar.visibility)
    }

    @Test
    fun d4_placeOrderAndStatus() {
        seed(); val f = checkout()
        f.hasDeliveryDays = false
        // An address is selected before paying with row 1 and placing the order.
        f.b.deliverToRecyclerView.tap0(0); f.pay(1); f.place()
        // The order carries address 5 as a string id.
        assertTrue("\"shippingAddressId\":\"5\"" in "${store["orders"]}")
        // Order 1003 is placed, the payment is reported as incomplete, and the cart is removed.
        assertEquals("Order 1003: PLACED\nPayment IMEPAY-7-1 is not complete." to 0, "${f.b.tvStatus.text}" to carts().size())
    }

    @Test
    fun d4_checksRunInOrder() {
        // Latitude 0 and an empty address list set up the failing checks; the original addresses
        // are kept in a for later.
        seed(lat = .0); val a = user().remove("addresses"); user().add("addresses", json("[]"))
        // With the session marked logged out, placing the order closes checkout.
        checkout().run { val c = requireActivity(); login(false); place(); assertTrue(c.isFinishing) }
        login(); var f = checkout(); f.place(); f.b.deliverToRecyclerView.tap0(0)
        // Placing with no address and tapping the first row each start an address screen in mode
        // 1.
        val s = shadowOf(f.activity); assertEquals(listOf(1, 1), List(2) { s.nextStartedActivity.getIntExtra(CartCheckoutFragment.EXTRA_ADDRESS_MODE, 0) })
        // T1 is removed while checkout opens, so its address fetch fails; it is then restored.
        val t = store["tokens"].asJsonObject.remove("T1"); f = checkout(); store["tokens"].asJsonObject.add("T1", t)
        user().add("addresses", a); f.place()
        // Placing after the failed fetch shows a toast and reloads, after which the list shows the
        // saved address and an add row.
        assertEquals("Cannot fetch address. Reloading..." to "|Thamel|Add address||", toast() to text(f.b.deliverToRecyclerView))
        // Placing without a selected address shows a dialog.
        f.place(); assertEquals(f.getString(R.string.checkout_select_address), getLatestDialog().findViewById<TextView>(android.R.id.message).text)
        f.b.deliverToRecyclerView.tap0(0)
        // Each pass breaks one condition in turn: takeaway, missing delivery info, then the seeded
        // lat 0; the status shows the matching message.
        for ((i, check) in listOf(R.string.checkout_home_delivery_only, R.string.checkout_delivery_info_missing, R.string.checkout_address_location_missing).withIndex()) {
            f.orderType = if (i == 0) OrderType.TAKEAWAY else OrderType.HOMEDELIVERY; f.deliveryInfo = if (i == 1) null else "x"; f.place()
            assertEquals(f.getString(check), f.b.tvStatus.text)
        }
        // The failed location check starts the direction map screen.
        assertTrue("DirectionMap" in "${shadowOf(f.activity).nextStartedActivity}")
        // With no active network, placing stops with a toast, and the store still holds two
        // orders.
        shadowOf(ctx().getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null); f.place()
        assertEquals("No internet connection." to 2, toast() to store["orders"].asJsonArray.size())
    }

    @Test
    fun d5_quantityTip150DeliverTo() {
        seed(); val f = checkout()
        // One tap on plus raises the quantity from 2 to 3.
        f.b.cartItemsRecyclerView.tap0(R.id.btnPlus)
        assertTrue("\"quantity\":3.0" in line())
        f.b.deliverToRecyclerView.tap0(0)
        assertTrue(f.b.deliverToRecyclerView[0].isSelected)
        f.b.root.tap(R.id.tvRiderTip)
        // The tip sheet is the second fragment in the parent fragment manager.
        val s = f.parentFragmentManager.fragments[1] as RiderTipBottomSheetFragment
        val v = s.binding!!; v.root.tap(R.id.rbTip150)
        // The 150 option fills both the amount field and selectedTip.
        assertEquals("150" to "150", "${v.etTipAmount.text}" to s.selectedTip)
        v.root.tap(R.id.btnDone)
        assertTrue("Rider tip|150.00|" in text(f.b.subTotalRecyclerView))
    }

    @Test
    fun d5_unavailableHeartCancelTip() {
        // The item is seeded as unavailable, with one saved cancel-tip reason and product 101
        // already favourited for user 1.
        seed(avail = false); CancelTipFeedback("1", "Late").save(); store["favouriteProducts"].asJsonObject.add("1", json("[\"101\"]"))
        val f = checkout(); val fm = f.childFragmentManager; fm.fragments[0].requireView().tap(R.id.btnClose)
        // Closing the child fragment shown when checkout opens leaves no child fragments.
        assertTrue(fm.fragments.isEmpty())
        f.b.cartItemsRecyclerView.tap0(R.id.imgFavourite)
        fm.fragments[0].requireView().tap(R.id.imgFavourite)
        // Tapping the heart again in the sheet removes product 101 from the favourites.
        assertEquals("[]", favs())
        f.onRiderTipSelected("100"); idle()
        // The fourth subtotal row holds the tip's cancel button; the next line picks the first
        // saved reason in the dialog.
        f.b.subTotalRecyclerView[3].tap(R.id.btnCancelTip)
        (getLatestDialog().findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!![0] as ViewGroup).tap0(0)
        // Cancelling sets the rider tip to 0.00.
        assertTrue("Rider tip|0.00|" in text(f.b.subTotalRecyclerView))
        f.b.cartItemsRecyclerView.tap0(R.id.btnRemove)
        // Removing the unavailable item leaves the cart with no items.
        assertEquals("[]", line())
    }
}
