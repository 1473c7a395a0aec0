/*
 * Voucher list with paging. loadVouchers records the requested page and blocks further paging
 * until showVouchers reports whether a full page came back. Page 1 replaces the rows and later
 * pages append. Adding a code reloads from page 1.
 */
package com.app.foodmandu.mvpArch.feature.voucherVault

import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.Toast
import app.click.ClickHandler
import com.app.foodmandu.databinding.ActivityVoucherVaultBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.voucher.VoucherVault
import java.util.Locale

/** The user's vouchers, a page more at the list's end, and a field to add one by its code. */
class VoucherVaultActivity : BaseMvpActivity(), VoucherVaultView {

    lateinit var binding: ActivityVoucherVaultBinding

    private val vaultPresenter get() = presenter as VoucherVaultPresenter

    /**
     * Created on first use, which also attaches it to the list view.
     */
    private val rows by lazy { ArrayAdapter<String>(this, android.R.layout.simple_list_item_1).also { binding.lvVouchers.adapter = it } }
    private var page = 1
    /**
     * page is the last page requested; more is true only after a full page has arrived.
     */
    private var more = false

    override fun createPresenter(): BasePresenter = VoucherVaultPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityVoucherVaultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        binding.btnBack.setOnClickListener(ClickHandler(this, 12))
        binding.btnAddVoucher.setOnClickListener {
            val code = binding.etVoucherCode.text?.toString()?.trim().orEmpty()
            // Blank or whitespace-only codes are ignored.
            if (code.isNotEmpty()) vaultPresenter.addVoucher(code)
        }
        binding.lvVouchers.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                // Fires when the last item is visible, e.g. first 12 + visible 8 >= total 20 loads
                // page 2. loadVouchers sets more to false, so the repeated scroll events before
                // the reply send nothing.
                if (more && first + visible >= total) loadVouchers(page + 1)
            }
        })
        loadVouchers()
    }

    private fun loadVouchers(next: Int = 1) {
        page = next
        more = false
        vaultPresenter.getVoucherVaultList(next, PAGE_SIZE)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showVouchers(vouchers: List<VoucherVault>) {
        if (page == 1) rows.clear()
        // Each voucher becomes one line such as "X1  Half off  (active)", with missing fields
        // shown as empty text.
        rows.addAll(vouchers.map { String.format(Locale.US, "%s  %s  (%s)", it.code.orEmpty(), it.title.orEmpty(), it.status.orEmpty()) })
        // A page of exactly 20 allows another load, while 7 items marks the end. If the last page
        // holds exactly 20, one more request returns fewer and stops paging.
        more = vouchers.size == PAGE_SIZE
        binding.tvEmpty.visibility = if (rows.isEmpty) View.VISIBLE else View.GONE
    }

    override fun onVoucherAdded(message: String?) {
        binding.etVoucherCode.setText("")
        showErrorMessage(message)
        loadVouchers()
    }

    override fun showErrorMessage(message: String?) {
        // Null or empty messages show no toast, so a success that carries no message shows
        // nothing.
        if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
