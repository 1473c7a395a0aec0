/*
 * Binds possibly-null StorePromoBanner entries to text rows. The click callback travels in each
 * holder, and one StoreDetailInvokeFunction, made from that holder, the banner and a fixed kind,
 * handles taps on the row and on its button alike.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.foodmanduStore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.ItemStoreRowBinding
import com.app.foodmandu.model.restaurant.StorePromoBanner
import com.app.foodmandu.model.restaurant.StorePromoLink
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction

/** A store's promo banners; a tap hands the banner's link to [onBannerClick]. */
class StorePromoBannerAdapter(
    private val banners: List<StorePromoBanner?>,
    private val onBannerClick: (StorePromoLink?) -> Unit
) : RecyclerView.Adapter<StorePromoBannerAdapter.StorePromoBannerViewHolder>() {

    /**
     * Carries onBannerClick because the click function is given the holder, not the adapter.
     */
    class StorePromoBannerViewHolder(val binding: ItemStoreRowBinding, val onBannerClick: (StorePromoLink?) -> Unit) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StorePromoBannerViewHolder(ItemStoreRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), onBannerClick)

    override fun getItemCount() = banners.size

    override fun onBindViewHolder(holder: StorePromoBannerViewHolder, position: Int) {
        val banner = banners[position]
        // The title shows the banner's image value as text; a null banner leaves the title and the
        // button empty.
        holder.binding.tvTitle.text = banner?.image
        // Keyword wins over URL; with neither, the button is blank.
        holder.binding.btnAction.text = banner?.link?.keyword ?: banner?.link?.url
        val click = StoreDetailInvokeFunction(holder, banner, 27)
        // The function receives the tapped view, row or button.
        holder.binding.root.setOnClickListener { click.invoke(it) }
        holder.binding.btnAction.setOnClickListener { click.invoke(it) }
    }
}
