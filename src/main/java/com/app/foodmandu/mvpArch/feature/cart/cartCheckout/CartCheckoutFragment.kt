/*
 * Runs one vendor's checkout. It builds the screen, passes each choice to CartCheckoutPresenter,
 * and draws the results the presenter returns through CartCheckoutView. When the view is created
 * it asks for the cart, the delivery options and the vouchers. showCart stores the cart id,
 * rebuilds the lines and totals, and asks the server to validate. Each later choice (address,
 * rider tip, voucher) is copied into a presenter field and followed by validateCheckout, whose
 * result redraws the totals. processPayment turns the chosen method into a gateway request, and
 * once an order is placed that request's transaction id is checked against the order id.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cartcheckout.CartCheckoutFragmentCallback
import app.cartcheckout.CartCheckoutPairCallback
import com.app.foodmandu.R
import com.app.foodmandu.databinding.CartCheckoutFragmentBinding
import com.app.foodmandu.enums.OrderType
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.cart.CartSubTotalAdapter
import com.app.foodmandu.model.CancelTipFeedback
import com.app.foodmandu.model.CancelTipReason
import com.app.foodmandu.model.CartUserDetail
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.model.checkout.CheckoutDeliveryResponse
import com.app.foodmandu.model.checkout.CheckoutOrderResponse
import com.app.foodmandu.model.checkout.CheckoutValidateResponse
import com.app.foodmandu.model.checkout.PaymentObj
import com.app.foodmandu.model.checkout.PaymentRequestData
import com.app.foodmandu.model.deliveryDateTime.AvailableDate
import com.app.foodmandu.model.deliveryDateTime.TimeSlot
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.model.voucher.AddVoucherRequest
import com.app.foodmandu.mvpArch.feature.cart.cancelTip.CancelTipAdapter
import com.app.foodmandu.mvpArch.feature.cart.unavailableItems.UnavailableItemsDialogFragment
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapActivity
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter.CartCheckoutDeliverToAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartCheckoutItemAdapter
import com.app.foodmandu.mvpArch.feature.shared.listeners.OnCartDeliverToListener
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet

/**
 * The checkout of one vendor's cart: the lines, where and when to deliver, the rider tip, the
 * voucher, the payment method and the order.
 */
class CartCheckoutFragment : Fragment(), CartCheckoutView, OnCartDeliverToListener, CartSubTotalAdapter.Callback {

    @JvmField var presenter: CartCheckoutPresenter? = null
    @JvmField var binding: CartCheckoutFragmentBinding? = null
    @JvmField var restaurant: Restaurant? = null
    /**
     * Read from the arguments in onCreateView. It is 0 when the argument is missing and is copied
     * to the presenter once.
     */
    @JvmField var vendorId: Int = 0
    /**
     * Parsed from the chosen address's shippingAddressId. It is null until an address is chosen or
     * when that id is not a number. onDeliveryLoaded uses it to reselect the row after a reload.
     */
    @JvmField var addressId: Int? = null
    @JvmField var selectedQuantity: String? = null
    @JvmField var selectedFood: Food? = null
    @JvmField var storeEditCartBottomSheet: StoreEditCartBottomSheet? = null
    @JvmField var checkoutOption: Boolean? = null
    @JvmField var checkoutNote: String? = null
    @JvmField var userAddresses: List<UserAddressDetail> = emptyList()
    @JvmField var deliverToAdapter: CartCheckoutDeliverToAdapter? = null
    @JvmField var selectedAddress: UserAddressDetail? = null
    @JvmField var orderType: OrderType = OrderType.HOMEDELIVERY
    @JvmField var deliveryInfo: String? = null
    @JvmField var availableDates: ArrayList<AvailableDate> = ArrayList()
    /**
     * This index and selectedTimeSlotIndex are reset to 0 whenever delivery options load, so they
     * point at the first date and its first slot.
     */
    @JvmField var selectedDateIndex: Int = 0
    @JvmField var timeSlots: ArrayList<TimeSlot> = ArrayList()
    @JvmField var selectedTimeSlotIndex: Int = 0
    @JvmField var cartUserDetail: CartUserDetail? = null
    @JvmField var hasDeliveryDays: Boolean = false
    @JvmField var orderRemarks: String? = null
    /**
     * Kept as the text the tip sheet returned. The presenter gets the parsed number.
     */
    @JvmField var riderTip: String? = null
    /**
     * Index into paymentList of the highlighted chip. While it is null, btnPay does nothing.
     */
    @JvmField var selectedPaymentPosition: Int? = null
    /**
     * Chips are built once from this list in onCreateView, so a chip's position is its index here.
     */
    @JvmField var paymentList: List<PaymentObj?> = PAYMENT_METHODS
    @JvmField var paymentId: Int = 0
    /**
     * The last total shown. It is sent as the gateway amount, and as the phone order amount, which
     * is 0 before any total arrives.
     */
    @JvmField var paymentValue: Double? = null

    /**
     * The cart lines as Food, rebuilt on every showCart. Their quantities are summed for the phone
     * order.
     */
    private var foods: List<Food> = emptyList()

    /** The gateway request last made, whose status is asked for once the order is placed. */
    private var pendingTransactionId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CartCheckoutFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        vendorId = arguments?.getInt(ARG_VENDOR_ID) ?: 0
        restaurant = Restaurant(vendorId.toString())
        // A new presenter is made with each view and destroyed in onDestroyView, so one never
        // outlives its view.
        presenter = CartCheckoutPresenter().also { it.vendorId = vendorId }
        binding.deliverToRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.cartItemsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.subTotalRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.tvRiderTip.setOnClickListener { CartCheckoutFragmentCallback(this, 2).invoke(riderTip.orEmpty()) }
        // Returning true only for Done consumes that action and leaves other editor actions to
        // their default handling.
        binding.etNote.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) CartCheckoutFragmentCallback(this, 0).invoke(view.text.toString())
            actionId == EditorInfo.IME_ACTION_DONE
        }
        // One chip per method. The captured position indexes paymentList, the same index btnPay
        // and onPaymentSelected use.
        paymentList.forEachIndexed { position, payment ->
            val row = TextView(context)
            row.text = payment?.name
            row.setPadding(16, 16, 16, 16)
            row.setBackgroundResource(R.drawable.cart_chip)
            row.setOnClickListener { CartCheckoutFragmentCallback(this, 4).invoke(position) }
            binding.paymentContainer.addView(row)
        }
        binding.btnPay.setOnClickListener {
            // Does nothing until selectedPaymentPosition is set. A null entry in paymentList is
            // skipped as well.
            selectedPaymentPosition?.let { paymentList[it] }?.let { CartCheckoutFragmentCallback(this, 3).invoke(it) }
        }
        binding.btnApplyVoucher.setOnClickListener {
            // Trimmed, so a field of spaces sends nothing. The code goes twice: once as the
            // request body and once as the text handed back to onVoucherAdded.
            val code = binding.etVoucher.text.toString().trim()
            if (code.isNotEmpty()) presenter?.addVoucher(AddVoucherRequest(code), code)
        }
        binding.btnOrderByPhone.setOnClickListener {
            val cartId = presenter?.shoppingCartId
            val phone = binding.etPhone.text.toString().trim()
            // Needs a loaded cart and a typed phone number. The count is the sum of line
            // quantities, so lines of 2 and 3 give 5. The amount is the shown total as a Float, or
            // 0 before any total.
            if (cartId != null && phone.isNotEmpty()) {
                presenter?.placeOrder((paymentValue ?: 0.0).toFloat(), cartId.toString(), phone, foods.sumOf { it.quantity.toInt() },
                    presenter?.voucherCode, selectedAddress?.userLocationData?.userAddress)
            }
        }
        binding.btnPlaceOrder.setOnClickListener {
            CartCheckoutPairCallback(this, 2).invoke(true, binding.etNote.text.toString())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = presenter ?: return
        presenter.attachView(this)
        // The loader stays up until a result hides it, for example showStatusResult or a failed
        // cart edit.
        showLoading()
        // Three requests start here. The cart's result goes to CheckoutCartCallback, the delivery
        // options and vouchers to the view methods below.
        presenter.getHomePageData(requireActivity(), CheckoutCartCallback(this))
        presenter.getDeliveryInfo()
        presenter.getVouchers(null)
    }

    /**
     * The presenter is detached and destroyed with the view, and the binding is dropped. A later
     * view gets a fresh presenter from onCreateView.
     */
    override fun onDestroyView() {
        presenter?.detachView()
        presenter?.destroy()
        binding = null
        super.onDestroyView()
    }

    /** Shows the cart's lines. */
    fun showCart(cart: ShoppingCartResponse) {
        val presenter = presenter ?: return
        // Kept on the presenter. The phone order button reads it there, so it does nothing until
        // the first cart arrives.
        presenter.shoppingCartId = cart.shoppingCartId
        // A missing product id becomes 0. The favourite flag is copied so the edit sheet can show
        // it.
        foods = cart.items.map { line ->
            Food(line.productId ?: 0, line.name, line.price, line.quantity).apply { isFavourite = line.isFavourite }
        }
        // A new adapter for each cart, because foods is a new list. One of the lambdas reloads the
        // whole cart through getHomePageData.
        binding?.cartItemsRecyclerView?.adapter = CartCheckoutItemAdapter(
            foods, vendorId,
            CartCheckoutPairCallback(this, 0),
            CartCheckoutFragmentCallback(this, 1),
            { food -> openEditCart(food) },
            { presenter.getHomePageData(requireActivity(), CheckoutCartCallback(this)) },
            { message -> showMessage(message) },
        )
        // The cart's own totals show at once. validateCheckout then asks the server, and
        // onCheckoutValidated replaces them.
        showTotals(cart.subTotal, cart.deliveryCharge, cart.discount, cart.riderTip, cart.total)
        presenter.validateCheckout()
    }

    /**
     * Wraps the line as a StoreProductsItem so the store's edit sheet can be reused. selectedFood
     * and storeEditCartBottomSheet record which line and which sheet are open.
     */
    private fun openEditCart(food: Food) {
        selectedFood = food
        val item = StoreProductsItem(productId = food.foodId, name = food.name, price = food.price, isFavourite = food.isFavourite, quantity = food.quantity.toInt())
        val sheet = StoreEditCartBottomSheet(item, CartCheckoutPairCallback(this, 0), CartCheckoutPairCallback(this, 1))
        storeEditCartBottomSheet = sheet
        sheet.show(childFragmentManager, "StoreEditCartBottomSheet")
    }

    /**
     * Each redraw also sets the amount on this screen and on the presenter, so gateway requests
     * and phone orders use the latest total. Rows show in the order sub-total, delivery, discount,
     * tip, total.
     */
    private fun showTotals(subTotal: Double, deliveryCharge: Double, discount: Double, tip: Double, total: Double) {
        paymentValue = total
        presenter?.amount = total
        val rows = listOf(
            getString(R.string.checkout_sub_total) to subTotal,
            getString(R.string.checkout_delivery_charge) to deliveryCharge,
            getString(R.string.checkout_discount) to discount,
            getString(R.string.checkout_rider_tip) to tip,
            getString(R.string.checkout_total) to total,
        )
        binding?.subTotalRecyclerView?.adapter = CartSubTotalAdapter(rows, 3, this)
    }

    fun showAlert(message: String) {
        AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Opens the map to set an address: [mode] 1 for a new one, 0 to place [address] again. */
    fun openAddressForm(address: UserAddressDetail?, mode: Int) {
        val intent = Intent(requireContext(), DirectionMapActivity::class.java)
        intent.putExtra(EXTRA_ADDRESS_MODE, mode)
        intent.putExtra(EXTRA_SHIPPING_ADDRESS_ID, address?.shippingAddressId)
        startActivity(intent)
    }

    fun onTextSubmitted(text: String) {
        orderRemarks = text
    }

    /** Asks for the chosen gateway's request data (cash needs none). */
    fun processPayment(payment: PaymentObj) {
        // Ids 2 to 7 become modes 0 to 5 in PAYMENT_METHODS order: eSewa, id 5, gives 3, which
        // matches the presenter's list. Cash on delivery, id 1, gives -1, so it only shows its
        // name. The address id and amount may still be null here.
        val mode = payment.paymentid - FIRST_GATEWAY_ID
        if (mode in 0..5) {
            presenter?.getPaymentRequest(mode, addressId, paymentValue, context)
        } else {
            showMessage(payment.name)
        }
    }

    /**
     * The highlight follows selectedPaymentPosition, not the paymentId argument, so that field
     * must already hold the new index.
     */
    fun onPaymentSelected(paymentId: Int, paymentValue: Double?) {
        presenter?.paymentId = paymentId
        presenter?.amount = paymentValue
        val container = binding?.paymentContainer ?: return
        for (i in 0 until container.childCount) container.getChildAt(i).isSelected = i == selectedPaymentPosition
    }

    /** The tip picked in the rider-tip sheet (null for none). */
    fun onRiderTipSelected(tip: String?) {
        riderTip = tip
        // Both null and text that is not a number give the presenter no tip, while text 50 gives
        // 50.0. Validation then returns totals with the new tip.
        presenter?.riderTip = tip?.toDoubleOrNull()
        presenter?.validateCheckout()
    }

    /**
     * Shows the stored reasons in a dialog, whose title is null when no reason is stored. Picking
     * any reason closes the dialog and clears the tip, and the chosen reason is not sent anywhere.
     */
    override fun onCancelTipClicked() {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(context)
        val dialog = AlertDialog.Builder(requireContext()).setTitle(CancelTipReason.getReason()?.title).setView(list).create()
        list.adapter = CancelTipAdapter(CancelTipFeedback.getAll()) {
            dialog.dismiss()
            onRiderTipSelected(null)
        }
        dialog.show()
    }

    override fun onPositionSelected(selectedPosition: Int) {
        // A position with no address in the list, such as -1 or the list size, opens the
        // new-address form and changes no selection.
        val address = userAddresses.getOrNull(selectedPosition) ?: return openAddressForm(null, 1)
        deliverToAdapter?.selectedPosition = selectedPosition
        // Redraws every row, so the old highlight is cleared too.
        deliverToAdapter?.notifyDataSetChanged()
        onAddressSelected(address, selectedPosition)
    }

    override fun onAddressSelected(userAddressDetail: UserAddressDetail, selectedPosition: Int) {
        selectedAddress = userAddressDetail
        // A non-numeric id gives null, which is handed to the presenter as no address.
        addressId = userAddressDetail.shippingAddressId?.toIntOrNull()
        presenter?.addressId = addressId
        presenter?.validateCheckout()
    }

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun showMessage(message: String?) {
        binding?.tvStatus?.text = message
    }

    override fun showStatusResult(code: Int?, message: String?, requestId: Int) {
        hideLoading()
        // Appends, so status messages stack one per line. The code and requestId are not shown.
        binding?.tvStatus?.append("\n" + message)
    }

    override fun onPaymentRequestLoaded(data: PaymentRequestData) {
        // Kept until an order is placed, when onOrderPlaced checks its status. A later request
        // overwrites it.
        pendingTransactionId = data.transactionId
        showMessage("${data.gateway} ${data.transactionId} ${data.amount} ${data.fields}")
    }

    override fun onDeliveryLoaded(delivery: CheckoutDeliveryResponse) {
        userAddresses = delivery.addresses
        availableDates = ArrayList(delivery.availableDates)
        // Slots come from the first date only, matching the reset indexes. An empty date list
        // gives no slots.
        timeSlots = ArrayList(delivery.availableDates.firstOrNull()?.timeSlots.orEmpty())
        selectedDateIndex = 0
        selectedTimeSlotIndex = 0
        deliveryInfo = delivery.deliveryInfo
        hasDeliveryDays = delivery.hasDeliveryDays
        binding?.tvDeliveryInfo?.text = delivery.deliveryInfo
        val adapter = CartCheckoutDeliverToAdapter(userAddresses, this)
        // Reselects the row whose parsed id equals addressId, so a reload keeps the user's choice.
        // indexOfFirst gives -1, no highlighted row, when nothing matches.
        val chosen = userAddresses.indexOfFirst { it.shippingAddressId?.toIntOrNull() == addressId }
        adapter.selectedPosition = chosen
        deliverToAdapter = adapter
        binding?.deliverToRecyclerView?.adapter = adapter
    }

    override fun onCheckoutValidated(result: CheckoutValidateResponse) {
        showTotals(result.subTotal, result.deliveryCharge, result.discount, result.riderTip, result.total)
        // The totals are redrawn first in every case. The dialog opens only when the server lists
        // unavailable items.
        if (result.unavailableItems.isNotEmpty()) {
            UnavailableItemsDialogFragment(result.unavailableItems).show(childFragmentManager, "UnavailableItems")
        }
    }

    override fun onVouchersLoaded(vouchers: List<*>, text: String?) {
        showMessage(getString(R.string.checkout_vouchers, vouchers.size))
    }

    override fun onVoucherAdded(text: String?, response: GeneralSuccessResponse) {
        // The code handed back from addVoucher becomes the presenter's voucher, which is sent as
        // the coupon of a phone order. Validation is then asked again so the totals take it into
        // account.
        presenter?.voucherCode = text
        showMessage(response.message)
        presenter?.validateCheckout()
    }

    override fun onOrderPlaced(phone: String?, order: CheckoutOrderResponse) {
        // Sets the static BaseMvpActivity.dataChanged flag, which is shared by every screen that
        // reads it.
        BaseMvpActivity.dataChanged = true
        showMessage(getString(R.string.checkout_order_placed, order.orderId.toString(), order.status))
        // Runs only after a gateway request. The order id, or 0 when absent, goes in as the
        // request code.
        pendingTransactionId?.let { presenter?.checkPaymentStatus(it, order.orderId ?: 0) }
    }

    /**
     * Both cart changes redraw through showCart, which also asks for validation again.
     */
    override fun onCartItemChanged(cart: ShoppingCartResponse) = showCart(cart)

    override fun onCartItemRemoved(productId: Int?, cart: ShoppingCartResponse) = showCart(cart)

    override fun onFavouriteChanged(response: GeneralSuccessResponse) = showMessage(response.message)

    companion object {
        const val ARG_VENDOR_ID = "vendorId"
        const val EXTRA_ADDRESS_MODE = "addressMode"
        const val EXTRA_SHIPPING_ADDRESS_ID = "shippingAddressId"
        // Gateway ids start at 2, so a method's id minus this gives the presenter's mode.
        private const val FIRST_GATEWAY_ID = 2

        /** Cash on delivery, then the gateways in the order of the presenter's modes. */
        private val PAYMENT_METHODS = listOf(
            PaymentObj(1, "Cash on delivery"), PaymentObj(2, "IMEPay"), PaymentObj(3, "CyberSource"), PaymentObj(4, "NabilPay"),
            PaymentObj(5, "eSewa"), PaymentObj(6, "ConnectIPS"), PaymentObj(7, "FonePay"),
        )

        // The vendor id travels in the arguments, which the system restores when it recreates the
        // fragment.
        fun newInstance(vendorId: Int) = CartCheckoutFragment().apply {
            arguments = Bundle().apply { putInt(ARG_VENDOR_ID, vendorId) }
        }
    }
}
