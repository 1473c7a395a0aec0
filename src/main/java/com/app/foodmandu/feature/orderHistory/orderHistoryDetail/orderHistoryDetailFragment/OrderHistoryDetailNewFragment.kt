/*
 * Shows one past order and routes its buttons to OrderHistoryDetailPresenter. The order id comes
 * from the fragment arguments that newInstance sets. The presenter is attached in onViewCreated
 * and detached in onDestroyView, but its pending requests are cleared only in onDestroy. Loaded
 * data arrives through showOrderDetail, which caches the order for Reorder and Help, so those two
 * buttons do nothing until the first load succeeds. An EventBus subscription reloads the detail
 * when feedback for the same order is sent.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.click.ClickHandler
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentOrderHistoryDetailBinding
import com.app.foodmandu.model.CancelOrderRequest
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.event.FeedbackSuccessEvent
import com.app.foodmandu.mvpArch.feature.orderFeedback.OrderFeedbackActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

/** One past order: its lines and total, Reorder, Cancel (recurring orders), Rate, Help and Refresh. */
class OrderHistoryDetailNewFragment : Fragment(), OrderHistoryDetailView {

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that arrive outside that
     * window use safe calls and skip the UI.
     */
    var binding: FragmentOrderHistoryDetailBinding? = null
    val presenter = OrderHistoryDetailPresenter()
    var order: OrderHistory? = null

    /**
     * 0 when there are no arguments or no id, e.g. for an instance not built through newInstance.
     */
    private val orderId: Int get() = arguments?.getInt(ARG_ORDER_ID) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentOrderHistoryDetailBinding.inflate(inflater, container, false)
        binding = b
        b.btnRefresh.setOnClickListener(ClickHandler(this, 3))
        // Ignored until an order has loaded. The text is handed to the presenter, which uses it as
        // the error when the vendor's answer carries no message of its own.
        b.btnReorder.setOnClickListener { order?.let { presenter.reorder(it, getString(R.string.order_detail_vendor_unavailable)) } }
        b.btnCancelRecurring.setOnClickListener {
            // Uses the id from the arguments rather than the loaded order, so this works before
            // the detail arrives; the request's second field is left null.
            presenter.cancelOrder(requireContext(), CancelOrderRequest(orderId, null), orderId.toString())
        }
        b.btnRate.setOnClickListener { presenter.openFeedback(orderId, this) }
        b.btnHelp.setOnClickListener { order?.let { presenter.openHelpChat(it, requireContext()) } }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists; registering twice without unregistering would make EventBus throw.
        EventBus.getDefault().register(this)
        refreshDetails()
    }

    override fun onDestroyView() {
        // Unregistering and detaching come before the binding is dropped. After this, the
        // presenter's guarded calls skip the view.
        EventBus.getDefault().unregister(this)
        presenter.detachView()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the presenter's pending requests. This happens once per fragment, not each time
        // the view is recreated.
        presenter.destroy()
        super.onDestroy()
    }

    fun refreshDetails() {
        presenter.loadOrderDetail(orderId.toString())
    }

    /** Opens the feedback screen of the order. */
    fun openOrderFeedback(orderId: Int) {
        startActivity(OrderFeedbackActivity.intent(requireContext(), orderId))
    }

    /** Feedback on this order was sent: the detail reloads. */
    @Subscribe
    fun onFeedbackSuccess(event: FeedbackSuccessEvent) {
        // Events for other orders are ignored. An id of 0, from missing arguments, matches only an
        // event whose order id is 0.
        if (event.orderId == orderId) refreshDetails()
    }

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun showOrderDetail(order: OrderHistory) {
        this.order = order
        // The order is cached even when there is no view to show it in.
        val b = binding ?: return
        b.tvVendorName.text = order.vendorName
        b.tvOrderStatus.text = order.status
        // One line per item in the form "quantity x name", e.g. "2 x Momo"; a null item list shows
        // nothing.
        b.tvOrderItems.text = order.items.orEmpty().joinToString("\n") { "${it.quantity} x ${it.name}" }
        // Locale.US fixes the decimal point, e.g. 450.5 shows as "Rs. 450.50".
        b.tvOrderAmount.text = String.format(Locale.US, "Rs. %.2f", order.totalAmount)
        // Only recurring orders offer the cancel button.
        b.btnCancelRecurring.visibility = if (order.isRecurring) View.VISIBLE else View.GONE
    }

    override fun onReorderPlaced(message: String?) = toast(message)

    override fun showErrorMessage(message: String?) = toast(message)

    private fun toast(message: String?) {
        // A null or empty message shows no toast.
        if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val ARG_ORDER_ID = "orderId"

        @JvmStatic
        fun newInstance(orderId: Int) = OrderHistoryDetailNewFragment().apply {
            arguments = Bundle().apply { putInt(ARG_ORDER_ID, orderId) }
        }
    }
}
