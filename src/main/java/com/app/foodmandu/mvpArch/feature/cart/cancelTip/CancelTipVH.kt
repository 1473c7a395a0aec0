/*
 * Holds one reason row and installs its click handler once, when created, so recycling rebinds
 * only the text.
 */
package com.app.foodmandu.mvpArch.feature.cart.cancelTip

import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import com.app.foodmandu.databinding.ItemCancelTipBinding

/** A reason for cancelling the rider tip; a tap tells [clickListener] the row. */
class CancelTipVH(
    val binding: ItemCancelTipBinding,
    val clickListener: ClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A fun interface, so the checkout screen can pass a plain lambda.
     */
    fun interface ClickListener {
        fun onClick(position: Int)
    }

    init {
        binding.root.setOnClickListener(ClickHandler(this, 6))
    }
}
