package com.app.foodmandu.mvpArch.feature.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ClickHandler
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentFavouritesBinding
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.listener.EmptyListener
import com.app.foodmandu.mvpArch.feature.shared.adapter.categoryDetailAdapter.CategoryDetailAdapterNew

/** The user's favourite vendors; a heart tap takes one off the list. */
class FavoritesFragment : Fragment(), FavouritesView, EmptyListener {

    val presenter = FavouritesPresenter()
    lateinit var binding: FragmentFavouritesBinding
    private val vendors = ArrayList<HomeSubCategoryDTO>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavouritesBinding.inflate(inflater, container, false)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = CategoryDetailAdapterNew(vendors, presenter.compositeDisposable!!, this)
        binding.btnBack.setOnClickListener(ClickHandler(this, 21))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        presenter.getFavourites()
    }

    override fun onDestroyView() {
        presenter.detachView()
        presenter.destroy()
        super.onDestroyView()
    }

    override fun showFavourites(vendors: List<HomeSubCategoryDTO>?) {
        this.vendors.clear()
        vendors?.let { this.vendors.addAll(it) }
        binding.rvList.adapter?.notifyDataSetChanged()
        if (this.vendors.isEmpty()) onEmpty() else binding.tvMessage.text = ""
    }

    override fun showError(message: String?) {
        binding.tvMessage.text = message
    }

    override fun onEmpty() {
        binding.tvMessage.text = getString(R.string.fc2_no_results)
    }

    override fun showLoading() = Unit

    override fun hideLoading() = Unit
}
