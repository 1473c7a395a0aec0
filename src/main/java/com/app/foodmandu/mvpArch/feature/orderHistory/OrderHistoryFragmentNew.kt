/*
 * Lists past orders through OrderHistoryPresenter, optionally narrowed to one vendor picked in
 * OrderHistoryFilterActivity. A row tap replaces the parent container with the order's detail
 * fragment and adds it to the back stack. The favourite button remembers the order and requests
 * the opposite favourite state for its vendor. The bookmark button asks the presenter to toggle
 * that order's bookmark. The binding is nulled with the view, so later view access goes through
 * null checks.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ClickHandler
import com.app.foodmandu.databinding.FragmentOrderHistoryBinding
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailNewFragment
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.orderHistoryFilter.OrderHistoryFilterActivity

/** The user's past orders: a row opens the order, its buttons mark the vendor a favourite or bookmark the order. */
class OrderHistoryFragmentNew : Fragment(), OrderHistoryView {

    var binding: FragmentOrderHistoryBinding? = null
    val presenter = OrderHistoryPresenter()
    /**
     * Null means no filter. Every reload reuses this value, including the reload after a bookmark
     * change.
     */
    var vendorFilter: Int? = null
    /**
     * The order whose favourite request is in flight. onFavouriteUpdated reads it to find the
     * vendor, and it is cleared when the request ends either way.
     */
    private var favouriteOrder: OrderHistory? = null

    val adapter = OrderHistoryAdapterNew(
        { position -> openOrder(position) },
        { position -> toggleFavourite(position) },
        { position -> orderAt(position)?.let { presenter.bookmarkOrder(it) } },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentOrderHistoryBinding.inflate(inflater, container, false)
        binding = b
        b.rvOrders.layoutManager = LinearLayoutManager(requireContext())
        b.rvOrders.adapter = adapter
        b.btnBack.setOnClickListener(ClickHandler(this, 22))
        b.btnFilter.setOnClickListener {
            startActivityForResult(Intent(requireContext(), OrderHistoryFilterActivity::class.java), REQUEST_FILTER)
        }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        // Loading starts after attaching, because ifViewAttached skips its work when no view is
        // attached.
        presenter.loadOrders(vendorFilter)
    }

    override fun onDestroyView() {
        presenter.detachView()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            val vendorId = data?.getIntExtra(OrderHistoryFilterActivity.EXTRA_VENDOR_ID, 0) ?: 0
            // A missing extra, or id 0 from the filter's all-orders row, clears the filter. For
            // example, an id of 12 filters to vendor 12.
            vendorFilter = vendorId.takeIf { it > 0 }
            presenter.loadOrders(vendorFilter)
        }
    }

    /**
     * getOrNull gives null for a stale position, and the callers then do nothing.
     */
    private fun orderAt(position: Int): OrderHistory? = adapter.orders.getOrNull(position)

    private fun openOrder(position: Int) {
        val order = orderAt(position) ?: return
        // The id of this fragment's parent view is the replace target. With no view or no parent,
        // the tap is ignored.
        val container = (view?.parent as? View)?.id ?: return
        parentFragmentManager.beginTransaction()
            .replace(container, OrderHistoryDetailNewFragment.newInstance(order.orderId))
            .addToBackStack(null)
            .commit()
    }

    private fun toggleFavourite(position: Int) {
        val order = orderAt(position) ?: return
        favouriteOrder = order
        presenter.updateFavourite(!order.isFavourite, order.vendorId.toString())
    }

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun showOrders(orders: List<OrderHistory>) {
        adapter.setOrders(orders)
        binding?.tvEmpty?.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Every order of that vendor takes the new favourite mark. */
    override fun onFavouriteUpdated(response: GeneralSuccessResponse) {
        favouriteOrder?.let { changed ->
            val favourite = !changed.isFavourite
            adapter.orders.filter { it.vendorId == changed.vendorId }.forEach { it.isFavourite = favourite }
            adapter.notifyDataSetChanged()
        }
        favouriteOrder = null
        toast(response.message)
    }

    override fun onFavouriteUpdateFailed(message: String?) {
        favouriteOrder = null
        toast(message)
    }

    override fun onBookmarkUpdated(response: GeneralSuccessResponse) {
        toast(response.message)
        // Reloads the whole list, with the current filter, rather than patching one row.
        presenter.loadOrders(vendorFilter)
    }

    override fun showErrorMessage(message: String?) = toast(message)

    private fun toast(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val REQUEST_FILTER = 4101
    }
}
