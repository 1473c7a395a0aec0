/*
 * Binds a sub-category name and selection background to a text chip, and on tap passes the
 * position to a StoreDetailInvokeFunction of this holder and the item.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.restaurant.storeProduct.SubCategoriesItem
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction

/** A sub-category chip: a tap tells [onSubCategoryClick] the row and the sub-category id. */
class SubCategoryListViewHolder(private val view: TextView, @JvmField val onSubCategoryClick: (Int?, Int?) -> Unit) :
    RecyclerView.ViewHolder(view) {

    fun bind(item: SubCategoriesItem?, selected: Boolean) {
        view.text = item?.name
        // Both states are set explicitly, so a recycled chip drops its old look.
        view.setBackgroundResource(if (selected) R.drawable.chip_selected else R.drawable.chip_unselected)
        val click = StoreDetailInvokeFunction(this, item, 28)
        // The position is read at tap time and is -1 if the holder is no longer bound.
        view.setOnClickListener { click.invoke(bindingAdapterPosition) }
    }
}
