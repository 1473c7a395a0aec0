/*
 * Shows, in a dialog, the item names given to the constructor, one per line, and closes through a
 * ClickHandler.
 */
package com.app.foodmandu.mvpArch.feature.cart.unavailableItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.click.ClickHandler
import com.app.foodmandu.databinding.DialogUnavailableItemsBinding

/** Tells the user which cart items can't be ordered now. */
class UnavailableItemsDialogFragment(private val items: List<String>) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogUnavailableItemsBinding.inflate(inflater, container, false)
        // For example, ["Momo", "Pizza"] becomes two lines, and an empty list leaves the text
        // empty.
        binding.tvItems.text = items.joinToString("\n")
        binding.btnClose.setOnClickListener(ClickHandler(this, 13))
        return binding.root
    }
}
