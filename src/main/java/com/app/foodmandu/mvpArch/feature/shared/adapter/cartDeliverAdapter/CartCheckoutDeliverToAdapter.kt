/*
 * Extends CartDeliverToAdapter with a trailing add-address row and a selected-row highlight; rows
 * below items.size bind through the base class.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter

import com.app.foodmandu.R
import com.app.foodmandu.feature.cart.addressList.CartDeliverToAdapter
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.mvpArch.feature.shared.listeners.OnCartDeliverToListener

/**
 * The checkout's saved addresses, then a row to add one; a tapped row goes to the listener, which
 * chooses it ([selectedPosition], -1 for none) or opens the empty address form.
 */
class CartCheckoutDeliverToAdapter(
    items: List<UserAddressDetail>,
    listener: OnCartDeliverToListener,
) : CartDeliverToAdapter(items, listener) {

    @JvmField
    var selectedPosition: Int? = -1

    /**
     * With three addresses, positions 0 to 2 are addresses and 3 is the add row; with none, only
     * the add row shows.
     */
    override fun getItemCount() = items.size + 1

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position < items.size) super.onBindViewHolder(holder, position) else {
            holder.binding.tvTitle.setText(R.string.address_add)
            // Cleared because holders are recycled and an address row's text would stay.
            holder.binding.tvAddress.text = null
        }
        holder.binding.root.setBackgroundResource(R.drawable.cart_chip)
        // -1 or null matches no row; a value equal to items.size highlights the add row.
        holder.binding.root.isSelected = position == selectedPosition
    }
}
