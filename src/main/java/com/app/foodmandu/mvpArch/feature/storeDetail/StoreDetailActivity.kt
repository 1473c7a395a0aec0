/*
 * Classic store screen that lays out a product list and leaves all loading to
 * StoreDetailPresenter, which reports back through the StoreDetailView methods here. onCreate
 * sends the store id from the intent to the presenter and keeps any keyword from the intent until
 * runPendingTask searches it once. The filter choices live in the public fields, so each newly
 * built filter sheet starts from them and applyFilters sends them to the presenter.
 * showStoreDetail posts a StoreDetailRunnable after filling the list.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.databinding.ActivityStoreDetailBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.restaurant.storeProduct.StoreFilterResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The classic store screen: the store's products, a keyword search and the filter sheet. */
class StoreDetailActivity : BaseMvpActivity(), StoreDetailView {

    @JvmField
    var binding: ActivityStoreDetailBinding? = null

    @JvmField
    var filterBottomSheet: BottomSheetDialogFragment? = null

    /**
     * Passed to every new filter sheet so it reopens with these choices, and on to the presenter
     * by applyFilters.
     */
    @JvmField
    var selectedFilters: ArrayList<Any?>? = ArrayList()

    /**
     * Null until a sort is chosen; the presenter then sends its default.
     */
    @JvmField
    var selectedSort: String? = null

    @JvmField
    var filterToggle = false

    /**
     * Null until the presenter delivers the options; a sheet opened earlier gets null.
     */
    private var filterOptions: StoreFilterResponse? = null
    /**
     * Cleared as soon as it is searched, so the search runs only once.
     */
    private var pendingKeyword: String? = null
    private val productAdapter = StoreProductAdapter()

    override fun createPresenter(): BasePresenter = StoreDetailPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = ActivityStoreDetailBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        binding.productList.layoutManager = LinearLayoutManager(this)
        binding.productList.adapter = productAdapter
        // A null extra means no search waits for the store.
        pendingKeyword = intent.getStringExtra(EXTRA_KEYWORD)
        initListeners()
        (presenter as StoreDetailPresenter).loadStore(intent.getStringExtra(EXTRA_STORE_ID)?.toIntOrNull())
    }

    private fun initListeners() {
        // Posted to the root's queue, so it runs after onCreate returns rather than inside it.
        binding?.root?.post(StoreDetailRunnable(this, 1))
    }

    /** A keyword this screen was opened with is searched once the store is shown. */
    fun runPendingTask() {
        // Cleared before the search starts, so a second call finds nothing to do.
        val keyword = pendingKeyword ?: return
        pendingKeyword = null
        (presenter as StoreDetailPresenter).searchStore(keyword)
    }

    fun openFilterSheet() {
        // Each tap builds a new sheet from the current choices; its result goes through a
        // StoreDetailDataHandler for this screen.
        val sheet = StoreFilterBottomSheet(filterOptions, selectedSort, selectedFilters, filterToggle) { sort, filters, toggle, reset ->
            StoreDetailDataHandler(this, 0).invoke(sort, filters, toggle, reset)
        }
        filterBottomSheet = sheet
        sheet.show(supportFragmentManager, "store_filter")
    }

    fun applyFilters() {
        (presenter as StoreDetailPresenter).getProducts(selectedSort, selectedFilters, filterToggle)
    }

    override fun isConnected() = Util.isNetworkAvailable(this)

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun showStoreDetail(response: StoreProductResponse) {
        binding?.storeName?.text = response.storeName
        binding?.errorText?.visibility = View.GONE
        productAdapter.setItems(response.products)
        // Posted after the new rows are set, so it runs once the list holds the store's products.
        binding?.root?.post(StoreDetailRunnable(this, 0))
    }

    override fun showProducts(response: StoreProductResponse) {
        binding?.errorText?.visibility = View.GONE
        productAdapter.setItems(response.products)
    }

    override fun showFilterOptions(response: StoreFilterResponse) {
        filterOptions = response
    }

    override fun showSearchResults(response: StoreProductResponse) {
        // The empty text shows only when the search found nothing; null products count as none.
        binding?.errorText?.visibility = if (response.products.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding?.errorText?.text = getString(com.app.foodmandu.R.string.store_no_products)
        productAdapter.setItems(response.products)
    }

    override fun showError(message: String?) {
        // The error takes the empty-result text's place; the list keeps what it showed.
        binding?.errorText?.visibility = View.VISIBLE
        binding?.errorText?.text = message
    }

    companion object {
        @JvmField
        val INIT_MARKER = 0

        /**
         * Intent extra keys; the store id comes as a string and is parsed in onCreate.
         */
        const val EXTRA_STORE_ID = "store_id"
        const val EXTRA_KEYWORD = "keyword"
    }
}
