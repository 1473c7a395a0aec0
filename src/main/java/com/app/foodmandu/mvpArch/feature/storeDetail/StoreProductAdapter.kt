/*
 * Holds one mutable list of StoreProductsItem and draws each item as a banner row when its type is
 * BANNER, or as a product row otherwise. setItems replaces the list, insertItems splices in more
 * items, and refreshProduct redraws rows after a caller has changed an item in place. Product rows
 * never write to the model themselves. The stepper and heart only report the wanted new state
 * through the listeners, and the caller updates the item and calls refreshProduct.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.OneMartBannerBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.BannersListRevampViewHolder

/**
 * A store's product rows and brand banner rows. With listeners set, a row has a heart and a
 * quantity stepper: [onQuantityChange] gets (id, new quantity, product), [onFavourite] the product
 * and whether it is now a favourite, [onOpen] a tapped name.
 */
class StoreProductAdapter(
    private val onQuantityChange: ((Int?, String, StoreProductsItem?) -> Unit)? = null,
    private val onFavourite: ((StoreProductsItem, Boolean) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Can be set after construction; while it is null, name taps do nothing.
     */
    var onOpen: ((StoreProductsItem) -> Unit)? = null

    /**
     * Public and mutable; changing it directly skips the notify calls that setItems and
     * insertItems make.
     */
    val items = ArrayList<StoreProductsItem>()

    fun setItems(list: List<StoreProductsItem>?) {
        items.clear()
        items.addAll(list ?: emptyList())
        notifyDataSetChanged()
    }

    fun insertItems(position: Int, list: List<StoreProductsItem>?) {
        // Clamped so an out-of-range position appends or prepends instead of throwing: with 10
        // items, position 15 inserts at 10.
        val at = position.coerceIn(0, items.size)
        items.addAll(at, list ?: emptyList())
        // A null list adds nothing and notifies a range of 0 items.
        notifyItemRangeInserted(at, list?.size ?: 0)
    }

    fun refreshProduct(productId: Int?) {
        // Notifies every row with that id, so duplicates all redraw; a null id matches items whose
        // productId is null.
        items.forEachIndexed { index, item -> if (item.productId == productId) notifyItemChanged(index) }
    }

    /**
     * View type 1 is a banner and 0 a product; onCreateViewHolder relies on the same numbers.
     */
    override fun getItemViewType(position: Int) = if (items[position].type == BANNER) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            val binding = OneMartBannerBinding.inflate(inflater, parent, false)
            // The banner holder's binding is set right after construction, before any bind call.
            return BannersListRevampViewHolder(binding.root).also { it.binding = binding }
        }
        return ProductHolder(inflater.inflate(R.layout.item_store_product, parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is BannersListRevampViewHolder) {
            holder.bind(item)
            return
        }
        (holder as ProductHolder).bind(item)
    }

    inner class ProductHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.productName)
        private val price: TextView = view.findViewById(R.id.productPrice)
        private val quantity: TextView = view.findViewById(R.id.productQuantity)
        private val favourite: ImageView = view.findViewById(R.id.productFavourite)
        private val minus: Button = view.findViewById(R.id.minusButton)
        private val plus: Button = view.findViewById(R.id.plusButton)

        fun bind(item: StoreProductsItem) {
            name.text = item.name
            name.setOnClickListener { onOpen?.invoke(item) }
            // A null price leaves the text empty; a price of 12.5 shows as Rs. 12.50.
            price.text = item.price?.let { "Rs. %.2f".format(it) }
            quantity.text = (item.quantity ?: 0).toString()
            // Stepper and heart visibility follow which listeners were given, so an adapter built
            // without them shows plain rows.
            val editable = onQuantityChange != null
            listOf(quantity, minus, plus).forEach { it.visibility = if (editable) View.VISIBLE else View.GONE }
            favourite.visibility = if (onFavourite != null) View.VISIBLE else View.GONE
            favourite.setImageResource(if (item.isFavourite == true) R.drawable.ic_favouite_icon_colored else R.drawable.ic_favouite_icon_grey)
            // Sends the opposite of the current state; a null isFavourite counts as not a
            // favourite.
            favourite.setOnClickListener { onFavourite?.invoke(item, item.isFavourite != true) }
            // The new quantity goes out as a String: with 2 already chosen, a tap sends "3".
            plus.setOnClickListener { onQuantityChange?.invoke(item.productId, ((item.quantity ?: 0) + 1).toString(), item) }
            minus.setOnClickListener {
                val current = item.quantity ?: 0
                // At 0 the minus button does nothing, so the stepper never reports a negative
                // quantity.
                if (current > 0) onQuantityChange?.invoke(item.productId, (current - 1).toString(), item)
            }
        }
    }

    companion object {
        const val BANNER = "BANNER"
    }
}
