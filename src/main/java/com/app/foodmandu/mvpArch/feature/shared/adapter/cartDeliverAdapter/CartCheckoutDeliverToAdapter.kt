package com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ItemCartDeliverToBinding
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.mvpArch.feature.shared.listeners.OnCartDeliverToListener

/** The checkout's saved addresses; a tap chooses the row ([selectedPosition], -1 for none). */
class CartCheckoutDeliverToAdapter(
    @JvmField val items: List<UserAddressDetail>,
    private val listener: OnCartDeliverToListener,
) : RecyclerView.Adapter<CartCheckoutDeliverToAdapter.Holder>() {

    @JvmField
    var selectedPosition: Int? = -1

    class Holder(val binding: ItemCartDeliverToBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCartDeliverToBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.addressTitle
        holder.binding.tvAddress.text = item.userLocationData?.userAddress
        holder.binding.root.setBackgroundResource(R.drawable.cart_chip)
        holder.binding.root.isSelected = position == selectedPosition
        holder.binding.root.setOnClickListener {
            val row = holder.bindingAdapterPosition
            selectedPosition = row
            notifyDataSetChanged()
            listener.onPositionSelected(row)
            listener.onAddressSelected(items[row], row)
        }
    }
}
