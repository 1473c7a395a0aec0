/*
 * Vendor search screen. The Search button sends the raw field text, with no blank check, to the
 * presenter along with this activity as its context. `showResults` keeps only `HostSearchResult`
 * entries and shows each as "name, address". An empty result shows the no-results text instead.
 * Rows have no button label and a click handler that does nothing. `showLoading` and `hideLoading`
 * are empty, so no progress is shown while a search runs.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityHostBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.restaurant.HostSearchResult
import com.app.foodmandu.mvpArch.feature.shared.adapter.foodmanduStore.StoreRowAdapter

/** The host search: vendors matching a keyword. */
class HostActivity : BaseMvpActivity(), HostActivityView {

    lateinit var binding: ActivityHostBinding
    private lateinit var adapter: StoreRowAdapter

    override fun createPresenter(): BasePresenter = HostActivityPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null button label and an empty click handler make the rows display-only.
        adapter = StoreRowAdapter(emptyList(), null) {}
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.btnSearch.setOnClickListener {
            (presenter as HostActivityPresenter).search(this, binding.etSearch.text.toString())
        }
    }

    /**
     * Reports the screen inactive once it is finishing.
     */
    override fun isViewActive() = !isFinishing

    override fun showResults(results: List<*>?) {
        // Example: a result named "Store A" at "Kathmandu" becomes the row "Store A, Kathmandu";
        // entries of other types are dropped.
        val rows = results?.filterIsInstance<HostSearchResult>()?.map { "${it.name}, ${it.address}" } ?: emptyList()
        binding.tvMessage.text = if (rows.isEmpty()) getString(R.string.fc2_no_results) else ""
        // A null or empty result list clears the old rows.
        adapter.rows = rows
        adapter.notifyDataSetChanged()
    }

    override fun showError(message: String?) {
        binding.tvMessage.text = message
    }

    override fun showLoading() = Unit

    override fun hideLoading() = Unit
}
