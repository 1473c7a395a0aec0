/*
 * Search within one store. The store id comes from the "storeId" extra, or 0 if it is missing.
 * Typing non-blank text asks for suggestions, and the Search button asks for page 1 of 20 results.
 * Suggestions only fill the list while no results are held, since `products` is emptied only by
 * new results. After a search, typing no longer changes the list. The `searching` flag is set by
 * `showSearchLoading` and cleared by results or an error; `canSearch` reports it together with
 * blank text. The favourite button on a result row adds that product as a favourite. On a
 * suggestion row it does nothing, because `products` is empty.
 */
package com.app.foodmandu.mvpArch.feature.storeSearch

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityStoreSearchBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.restaurant.AutoSuggestItem
import com.app.foodmandu.model.restaurant.SearchProduct
import com.app.foodmandu.mvpArch.feature.shared.adapter.foodmanduStore.StoreRowAdapter

/** Search inside one store (extra "storeId"): suggestions while typing, results on Search. */
class StoreSearchActivity : BaseMvpActivity(), StoreSearchView {

    lateinit var binding: ActivityStoreSearchBinding
    private var storeId: Int? = null
    /**
     * Holds only search results, never suggestions; row positions index into it while results are
     * shown.
     */
    private val products = ArrayList<SearchProduct>()
    /**
     * True from `showSearchLoading` until results or an error arrive.
     */
    private var searching = false
    private lateinit var adapter: StoreRowAdapter

    override fun createPresenter(): BasePresenter = StoreSearchPresenter()

    /**
     * Safe only because `createPresenter` always returns a `StoreSearchPresenter`.
     */
    private val searchPresenter get() = presenter as StoreSearchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to 0, so `storeId` is never null after `onCreate`.
        storeId = intent.getIntExtra("storeId", 0)
        adapter = StoreRowAdapter(emptyList(), getString(R.string.fc2_favourite)) { position -> addFavourite(position) }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A blank or cleared field sends no request and leaves the list as it is.
                if (!s.isNullOrBlank()) searchPresenter.getSuggestions(s.toString(), storeId)
            }
        })
        // The click does not check the text itself. Page 1 with 20 per page.
        binding.btnSearch.setOnClickListener { searchPresenter.search(binding.etSearch.text.toString(), storeId, 1, 20) }
    }

    private fun addFavourite(position: Int) {
        // Suggestion rows have no matching product, so `getOrNull` returns null and nothing is
        // sent.
        val product = products.getOrNull(position) ?: return
        // Always "Add"; there is no removal from this screen.
        searchPresenter.addFavourite(FavouriteItem(product.vendorId?.toString(), product.productId?.toString(), "Add"))
    }

    override fun isViewActive() = !isFinishing

    /**
     * False while the field is blank or a search is in flight.
     */
    override fun canSearch() = binding.etSearch.text.isNotBlank() && !searching

    override fun showSearchLoading() {
        searching = true
        showLoading()
    }

    override fun showSuggestions(suggestions: List<*>?) {
        hideLoading()
        // Once results exist, late suggestions are ignored, so they cannot overwrite the results.
        if (products.isNotEmpty()) return
        // Suggestions with a null name are dropped; a null list clears the rows.
        adapter.rows = suggestions?.filterIsInstance<AutoSuggestItem>()?.mapNotNull { it.name } ?: emptyList()
        adapter.notifyDataSetChanged()
    }

    override fun showSearchResults(products: List<*>?) {
        searching = false
        hideLoading()
        // Each search replaces the previous results instead of appending.
        this.products.clear()
        products?.filterIsInstance<SearchProduct>()?.let { this.products.addAll(it) }
        binding.tvMessage.text = if (this.products.isEmpty()) getString(R.string.fc2_no_results) else ""
        adapter.rows = this.products.map { "${it.name} - Rs. ${it.price}" }
        adapter.notifyDataSetChanged()
    }

    override fun onFavouriteAdded() {
        hideLoading()
        // The favourite label itself serves as the confirmation text.
        binding.tvMessage.text = getString(R.string.fc2_favourite)
    }

    override fun showError(message: String?) {
        // Clears the flag, so an error does not block the next search.
        searching = false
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
