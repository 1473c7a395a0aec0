/*
 * Binds one brand to a checkbox and keeps its state in the chosen list that all rows share, so
 * checks survive recycling; changes go to a CheckableToggleListener made with this holder.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.CheckableToggleListener
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ItemStoreFilterBrandBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreBrandItem

/** A brand of the store filter sheet: checked brands are in [chosen] (by brand id). */
class StoreFilterBrandListViewHolder(private val binding: ItemStoreFilterBrandBinding, private val chosen: MutableList<Any?>) :
    RecyclerView.ViewHolder(binding.root) {

    private var brand: StoreBrandItem? = null

    fun bind(item: StoreBrandItem) {
        brand = item
        // Detached first, so setting isChecked on a recycled row fires nothing for the previous
        // brand.
        binding.brandCheck.setOnCheckedChangeListener(null)
        binding.brandCheck.text = item.name
        binding.brandCheck.isChecked = chosen.contains(item.brandId)
        binding.brandCheck.setOnCheckedChangeListener(CheckableToggleListener(this, 2))
    }

    fun onBrandClicked() {
        val id = brand?.brandId
        // Removing before adding keeps this holder from entering an id twice; a null brand id is
        // stored as null.
        chosen.remove(id)
        if (binding.brandCheck.isChecked) {
            chosen.add(id)
        }
    }

    companion object {
        @JvmField
        val layoutId = R.layout.item_store_filter_brand
    }
}
