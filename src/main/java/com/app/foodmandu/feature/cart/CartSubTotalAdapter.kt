/*
 * Lists the cart's money rows from a fixed list of label and amount pairs, each amount shown with
 * two decimals. Only the row at index tipRow shows a cancel-tip button, and only while that row's
 * amount is positive. Button clicks go through a ClickHandler that is registered once per holder.
 */
package com.app.foodmandu.feature.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import com.app.foodmandu.databinding.ItemCartSubTotalBinding

/** The cart's money rows (label and amount); the rider-tip row offers to cancel the tip. */
class CartSubTotalAdapter(
    private val rows: List<Pair<String, Double>>,
    private val tipRow: Int,
    val callback: Callback,
) : RecyclerView.Adapter<CartSubTotalAdapter.Holder>() {

    interface Callback {
        fun onCancelTipClicked()
    }

    class Holder(val binding: ItemCartSubTotalBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(ItemCartSubTotalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        /**
         * The listener is set once, when the holder is created, and is not set again on each bind.
         */
        holder.binding.btnCancelTip.setOnClickListener(ClickHandler(this, 17))
        return holder
    }

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvLabel.text = rows[position].first
        // Formats in the device's default locale, e.g. 12.5 becomes "12.50", though the decimal
        // separator can differ by locale.
        holder.binding.tvAmount.text = String.format("%.2f", rows[position].second)
        // GONE rather than INVISIBLE, so that rows without the button keep no space for it. A tip
        // of 0.0 hides the button even on the tip row, and a tipRow outside 0..size-1 hides it on
        // every row.
        holder.binding.btnCancelTip.visibility = if (position == tipRow && rows[position].second > 0) View.VISIBLE else View.GONE
    }
}
