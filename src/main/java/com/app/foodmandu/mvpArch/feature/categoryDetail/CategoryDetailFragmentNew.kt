/*
 * Lists a category's vendors and filters them by the search box. allVendors holds the full list
 * from CategoryVendorsCallback, and shown holds the filtered copy that the adapter reads by
 * reference, so performSearch refills it in place and then notifies the adapter. Each edit of the
 * box runs the filter again, and a reload reapplies the current text.
 */
package com.app.foodmandu.mvpArch.feature.categoryDetail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ClickHandler
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentCategoryDetailBinding
import com.app.foodmandu.feature.homeCategories.CategoryListPresenter
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.listener.EmptyListener
import com.app.foodmandu.mvpArch.feature.shared.adapter.categoryDetailAdapter.CategoryDetailAdapterNew
import com.hannesdorfmann.mosby3.mvp.MvpView

/** The vendors of a category near the user; a search box filters them by name. */
class CategoryDetailFragmentNew : Fragment(), MvpView, EmptyListener {

    val presenter = CategoryListPresenter()
    lateinit var binding: FragmentCategoryDetailBinding
    private val allVendors = ArrayList<HomeSubCategoryDTO>()
    private val shown = ArrayList<HomeSubCategoryDTO>()
    private lateinit var adapter: CategoryDetailAdapterNew

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoryDetailBinding.inflate(inflater, container, false)
        // The presenter's compositeDisposable must be non-null here, or the !! throws.
        adapter = CategoryDetailAdapterNew(shown, presenter.compositeDisposable!!, this)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        binding.btnClearSearch.setOnClickListener(ClickHandler(this, 20))
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Typing passes fromTyping as true, so the box is never cleared from inside its own
            // watcher.
            override fun afterTextChanged(s: Editable?) = performSearch(s?.toString() ?: "", true)
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        setList()
        presenter.getHomePageLayout()
    }

    override fun onDestroyView() {
        presenter.detachView()
        presenter.destroy()
        super.onDestroyView()
    }

    fun setList() = presenter.getCategoryList(requireActivity(), CategoryVendorsCallback(this))

    /** Shows the vendors whose name holds [keyword]; [fromTyping] false also empties the search box. */
    fun performSearch(keyword: String, fromTyping: Boolean) {
        // Clearing the box fires the watcher, which first runs a nested search with an empty
        // keyword and shows every vendor; this call then continues with its own keyword. For
        // example, keyword "pizza" with "piz" typed shows all vendors briefly, then the ones
        // matching "pizza".
        if (!fromTyping && binding.etSearch.text.isNotEmpty()) binding.etSearch.setText("")
        shown.clear()
        // A blank keyword keeps every vendor. Matching ignores case, and a vendor with no name
        // never matches a non-blank keyword.
        shown.addAll(allVendors.filter { keyword.isBlank() || it.name?.contains(keyword, true) == true })
        adapter.notifyDataSetChanged()
        binding.tvMessage.text = if (shown.isEmpty()) getString(R.string.fc2_no_results) else ""
    }

    fun showVendors(vendors: List<HomeSubCategoryDTO>?) {
        allVendors.clear()
        vendors?.let { allVendors.addAll(it) }
        // Reapplies the box's current text, so a filter typed before the list arrived still holds.
        performSearch(binding.etSearch.text.toString(), true)
    }

    fun showError(message: String?) {
        // Only the message changes; the vendors shown before the error stay.
        binding.tvMessage.text = message
    }

    override fun onEmpty() {
        binding.tvMessage.text = getString(R.string.fc2_no_results)
    }
}
