/*
 * Builds the filter sheet from a StoreFilterResponse: one radio button per sort option, a switch
 * for the toggle, and a brand list whose rows all edit one selection list. The constructor's sort,
 * filters and toggle seed the controls. Nothing leaves the sheet until Apply or Reset calls
 * onApply. Apply sends the checked button's tag as the sort key, a copy of the selection, the
 * switch state and false. Reset sends "REL", an empty list, false and true.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.BottomSheetStoreFilterBinding
import com.app.foodmandu.databinding.ItemStoreFilterBrandBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreFilterResponse
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFilterBrandListViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A store's sort, brand filters and toggle. Apply (or Reset, which clears them) hands the sort key,
 * the chosen brand ids, the toggle and whether it was a reset to [onApply].
 */
class StoreFilterBottomSheet(
    private val options: StoreFilterResponse?,
    private val sort: String?,
    filters: List<Any?>?,
    private val toggle: Boolean,
    private val onApply: (String?, List<Any?>?, Boolean?, Boolean) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * A copy of the incoming filters, so ticking brands never changes the caller's list; every
     * brand holder gets this same list.
     */
    private val chosen = ArrayList<Any?>(filters ?: emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetStoreFilterBinding.inflate(inflater)
        options?.sorts?.forEach { item ->
            binding.sortGroup.addView(RadioButton(requireContext()).apply {
                // A generated id lets checkedRadioButtonId find this button on Apply.
                id = View.generateViewId()
                text = item.title
                tag = item.key
                // With no current sort, "REL" is checked; if no option has that key, no button
                // starts checked.
                isChecked = item.key == (sort ?: "REL")
            })
        }
        binding.toggleSwitch.text = options?.toggleTitle
        binding.toggleSwitch.isChecked = toggle
        binding.brandList.layoutManager = LinearLayoutManager(requireContext())
        val brands = options?.brands ?: emptyList()
        binding.brandList.adapter = object : RecyclerView.Adapter<StoreFilterBrandListViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                StoreFilterBrandListViewHolder(ItemStoreFilterBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false), chosen)

            override fun getItemCount() = brands.size

            override fun onBindViewHolder(holder: StoreFilterBrandListViewHolder, position: Int) = holder.bind(brands[position])
        }
        binding.applyButton.setOnClickListener {
            // With nothing checked the lookup finds no view, so the sort key sent is null.
            val checked = binding.sortGroup.findViewById<RadioButton>(binding.sortGroup.checkedRadioButtonId)
            // Sends a fresh copy, so later taps in the sheet don't alter the list the caller
            // keeps.
            onApply(checked?.tag as String?, ArrayList(chosen), binding.toggleSwitch.isChecked, false)
        }
        binding.resetButton.setOnClickListener { onApply("REL", ArrayList(), false, true) }
        return binding.root
    }
}
