/*
 * Runs a food search inside one store. The store id comes from the intent, and the search button
 * hides the overlay before it asks the presenter. Each result method hides the progress bar first;
 * food results are then turned into text rows for StoreRowAdapter. On start, the presenter is also
 * asked for the app info and the cart. A cart only hides loading, and a failure shows its message
 * in the same label that search errors use.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityUniversalSearchBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.restaurant.SearchProduct
import com.app.foodmandu.mvpArch.feature.shared.adapter.foodmanduStore.StoreRowAdapter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailTouchListener

/** Food search in a store (extra "storeId"); the search overlay closes on a tap elsewhere. */
class UniversalSearchActivity : BaseMvpActivity(), UniversalSearchView {

    lateinit var binding: ActivityUniversalSearchBinding
    /**
     * Holds the same view as binding.searchOverlay once onCreate has run.
     */
    var searchOverlay: View? = null
    private var storeId: Int? = null
    private lateinit var adapter: StoreRowAdapter

    override fun createPresenter(): BasePresenter = UniversalSearchPresenter()

    private val searchPresenter get() = presenter as UniversalSearchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUniversalSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives 0, so storeId is never null after this line.
        storeId = intent.getIntExtra("storeId", 0)
        searchOverlay = binding.searchOverlay
        adapter = StoreRowAdapter(emptyList(), null) {}
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.root.setOnTouchListener(StoreDetailTouchListener(this, 1))
        binding.etSearch.setOnFocusChangeListener { _, focused -> if (focused) binding.searchOverlay.visibility = View.VISIBLE }
        binding.btnSearch.setOnClickListener {
            hideSearch()
            searchPresenter.searchFood(binding.etSearch.text.toString(), storeId)
        }
        searchPresenter.getAppInfo(this)
    }

    fun hideSearch() {
        binding.searchOverlay.visibility = View.GONE
    }

    override fun showFoodResults(storeId: Int?, products: List<*>?) {
        hideLoading()
        // Results tagged with a different store are dropped, e.g. a late reply for store 7 while
        // this screen shows store 5. Loading was already hidden above.
        if (storeId != this.storeId) return
        // Items that aren't SearchProduct are skipped, and a null list gives no rows. A product
        // named Momo priced 150 becomes the row "Momo - Rs. 150".
        val rows = products?.filterIsInstance<SearchProduct>()?.map { "${it.name} - Rs. ${it.price}" } ?: emptyList()
        // An empty list shows the no-results text; any rows clear an earlier message.
        binding.tvMessage.text = if (rows.isEmpty()) getString(R.string.fc2_no_results) else ""
        adapter.rows = rows
        adapter.notifyDataSetChanged()
    }

    override fun showSearchError(storeId: Int?, message: String?) {
        hideLoading()
        // Unlike showFoodResults, this does not check the store id, so every search error is
        // shown.
        binding.tvMessage.text = message
    }

    override fun showCart(cart: Any?) {
        hideLoading()
    }

    override fun showError(message: String?) {
        hideLoading()
        binding.tvMessage.text = message
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }
}
