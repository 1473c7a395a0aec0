/*
 * Shows sub-category chips and tracks which ids are selected, but a tap never changes the
 * selection itself. The tap calls onToggle with the id and the wanted state, and the owner
 * confirms the change through updateSelection.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.restaurant.storeProduct.SubCategoriesItem
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.SubCategoryListViewHolder

/** The sub-category chips of the selected category; a tap asks [onToggle] to (de)select one. */
class StoreSubCategoryListRevampAdapter(private val onToggle: (Int?, Any?) -> Unit) : RecyclerView.Adapter<SubCategoryListViewHolder>() {

    private var items: List<SubCategoriesItem> = emptyList()
    private val selected = HashSet<Int?>()

    fun setItems(list: List<SubCategoriesItem>) {
        items = list
        // A new list drops all selections, even for ids present in both lists.
        selected.clear()
        notifyDataSetChanged()
    }

    fun updateSelection(isSelected: Boolean, subCategoryId: Int?) {
        if (isSelected) selected.add(subCategoryId) else selected.remove(subCategoryId)
        // Redraws every chip; adding an id that is already selected, or removing an absent one,
        // changes nothing but still redraws.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_category, parent, false) as TextView
        // Reads the selection at tap time, so the wanted state is always the opposite of what the
        // chip shows.
        return SubCategoryListViewHolder(view) { _, id -> onToggle(id, !selected.contains(id)) }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SubCategoryListViewHolder, position: Int) =
        holder.bind(items[position], selected.contains(items[position].subCategoryId))
}
