package com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter

import com.app.foodmandu.R
import com.app.foodmandu.feature.cart.addressList.CartDeliverToAdapter
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.mvpArch.feature.shared.listeners.OnCartDeliverToListener

/** The checkout's saved addresses; a tapped row goes to the listener, which chooses it ([selectedPosition], -1 for none). */
class CartCheckoutDeliverToAdapter(
    items: List<UserAddressDetail>,
    listener: OnCartDeliverToListener,
) : CartDeliverToAdapter(items, listener) {

    @JvmField
    var selectedPosition: Int? = -1

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.root.setBackgroundResource(R.drawable.cart_chip)
        holder.binding.root.isSelected = position == selectedPosition
    }
}
