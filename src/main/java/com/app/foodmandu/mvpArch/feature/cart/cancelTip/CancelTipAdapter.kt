/*
 * Binds each CancelTipFeedback's value into one row. Rows are recycled, so onBindViewHolder sets
 * the text on every bind, while the click handler is fixed once in the holder. All rows share one
 * listener.
 */
package com.app.foodmandu.mvpArch.feature.cart.cancelTip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.ItemCancelTipBinding
import com.app.foodmandu.model.CancelTipFeedback

/** The stored reasons for cancelling the rider tip. */
class CancelTipAdapter(
    private val reasons: List<CancelTipFeedback>,
    private val clickListener: CancelTipVH.ClickListener,
) : RecyclerView.Adapter<CancelTipVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CancelTipVH(ItemCancelTipBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener)

    /**
     * Uses the list passed in as is, so changing that list later needs a notify on this adapter.
     */
    override fun getItemCount() = reasons.size

    override fun onBindViewHolder(holder: CancelTipVH, position: Int) {
        holder.binding.tvReason.text = reasons[position].value
    }
}
