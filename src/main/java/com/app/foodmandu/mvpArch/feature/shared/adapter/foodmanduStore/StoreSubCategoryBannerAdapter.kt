/*
 * Feeds an endless pager from a short list by wrapping positions, with each page filling its
 * parent and the action button hidden.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.foodmanduStore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.ItemStoreRowBinding

/**
 * The brand banners of a store, endless: the pager scrolls on for ever and each position shows the
 * brand at that position modulo the list size.
 */
class StoreSubCategoryBannerAdapter(private val brandList: List<*>) : RecyclerView.Adapter<StoreSubCategoryBannerAdapter.BannerHolder>() {

    class BannerHolder(val binding: ItemStoreRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BannerHolder(ItemStoreRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)).also {
            /**
             * Forces each page to fill the parent, overriding the params from inflation.
             */
            it.binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    /**
     * Int.MAX_VALUE makes scrolling practically endless; an empty list gives 0 items, so the
     * modulo below never runs with size 0.
     */
    override fun getItemCount() = if (brandList.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        // Position 7 with three brands shows brand 1 (7 % 3); each entry shows as its toString,
        // and null shows no text.
        holder.binding.tvTitle.text = brandList[position % brandList.size]?.toString()
        holder.binding.btnAction.visibility = View.GONE
    }
}
