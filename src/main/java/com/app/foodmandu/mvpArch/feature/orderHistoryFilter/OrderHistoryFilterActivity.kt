/*
 * Loads the vendors the user has ordered from through its presenter and lists them under a leading
 * all-orders entry. A tap finishes the activity with RESULT_OK and the chosen vendor id, or 0 for
 * the all-orders entry, which the order history screen reads as "no filter".
 */
package com.app.foodmandu.mvpArch.feature.orderHistoryFilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import app.click.ClickHandler
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityOrderHistoryFilterBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.PreviousOrderVendor

/** Lists the vendors the user has ordered from; a tap returns that vendor (or all orders) as the filter. */
class OrderHistoryFilterActivity : BaseMvpActivity(), OrderHistoryFilterView {

    lateinit var binding: ActivityOrderHistoryFilterBinding
    /**
     * Kept so a tapped position can be mapped back to a vendor. The all-orders entry at index 0 is
     * not part of this list.
     */
    var vendors: List<PreviousOrderVendor> = emptyList()

    override fun createPresenter(): BasePresenter = OrderHistoryFilterPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityOrderHistoryFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        binding.btnBack.setOnClickListener(ClickHandler(this, 16))
        binding.lvVendors.setOnItemClickListener { _, _, position, _ ->
            val vendorId = if (position == 0) 0 else vendors[position - 1].vendorId
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_VENDOR_ID, vendorId))
            finish()
        }
        (presenter as OrderHistoryFilterPresenter).loadVendors()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showVendors(vendors: List<PreviousOrderVendor>) {
        this.vendors = vendors
        // A null vendor name shows as an empty row, which keeps list positions aligned with
        // vendors.
        val names = listOf(getString(R.string.order_filter_all)) + vendors.map { it.vendorName.orEmpty() }
        binding.lvVendors.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
    }

    override fun showErrorMessage(message: String?) {
        // A null or empty message shows nothing.
        if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val EXTRA_VENDOR_ID = "vendorId"
    }
}
