/*
 * Shows vendor rows whose heart icon reflects isFavouriteInt. The toggle is left to a
 * CategoryDetailClickListener built per bind with the context, the vendor, the holder, the shared
 * disposables, this adapter, the full vendor list and the empty listener.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.categoryDetailAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.listener.EmptyListener
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.CategoryDetailClickListener
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.CategoryDetailViewHolder
import io.reactivex.disposables.CompositeDisposable

/** Vendor rows of a category or of the favourites; the heart toggles the vendor's favourite mark. */
class CategoryDetailAdapterNew(
    val vendors: ArrayList<HomeSubCategoryDTO>,
    private val disposables: CompositeDisposable,
    private val emptyListener: EmptyListener
) : RecyclerView.Adapter<CategoryDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryDetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category_detail, parent, false))

    override fun getItemCount() = vendors.size

    override fun onBindViewHolder(holder: CategoryDetailViewHolder, position: Int) {
        val vendor = vendors[position]
        holder.nameText.text = vendor.name
        holder.addressText.text = vendor.address
        // Set from the model at bind time only; a change made elsewhere shows after the row is
        // rebound.
        holder.favouriteIcon.setImageResource(
            if (vendor.isFavouriteInt) R.drawable.ic_favouite_icon_colored else R.drawable.ic_favouite_icon_grey
        )
        // Rebuilt on every bind, so a recycled holder's heart acts on the vendor now shown; it
        // gets the whole mutable list and this adapter, not only the row.
        val listener = CategoryDetailClickListener(holder.itemView.context, vendor, holder, disposables, this, vendors, emptyListener)
        holder.favouriteIcon.setOnClickListener { listener.onClicked() }
    }
}
