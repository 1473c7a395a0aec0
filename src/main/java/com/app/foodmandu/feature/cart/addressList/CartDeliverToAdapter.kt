/*
 * Shows the saved delivery addresses, one row per UserAddressDetail with its title and street
 * address. The item list is fixed at construction. A tap on a row's root view is routed through a
 * ClickHandler, which is registered once when each holder is created. The class is open and its
 * listener is a var, so both a subclass and a caller can change where taps go.
 */
package com.app.foodmandu.feature.cart.addressList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import com.app.foodmandu.databinding.ItemCartDeliverToBinding
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.mvpArch.feature.shared.listeners.OnCartDeliverToListener

/** The user's saved addresses to deliver a cart to; a tapped row goes to [listener]. */
open class CartDeliverToAdapter(
    @JvmField val items: List<UserAddressDetail>,
    var listener: OnCartDeliverToListener?,
) : RecyclerView.Adapter<CartDeliverToAdapter.Holder>() {

    class Holder(val binding: ItemCartDeliverToBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(ItemCartDeliverToBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener(ClickHandler(this, 18))
        return holder
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvTitle.text = items[position].addressTitle
        // When userLocationData is missing, the address line is left empty rather than failing.
        holder.binding.tvAddress.text = items[position].userLocationData?.userAddress
    }
}
