/*
 * Binds plain strings to title rows and reports action taps by row index; one button label and one
 * callback serve every row.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.foodmanduStore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.ItemStoreRowBinding

/** Rows of text, each with an optional action button (null [actionText]: no button). */
class StoreRowAdapter(
    var rows: List<String>,
    private val actionText: String?,
    private val onAction: (Int) -> Unit
) : RecyclerView.Adapter<StoreRowAdapter.RowHolder>() {

    class RowHolder(val binding: ItemStoreRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(ItemStoreRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.binding.tvTitle.text = rows[position]
        // actionText is fixed for the adapter, so either all rows show the button or none do.
        holder.binding.btnAction.visibility = if (actionText == null) View.GONE else View.VISIBLE
        holder.binding.btnAction.text = actionText
        // The index is read at tap time, so it stays right after rows move; it is
        // RecyclerView.NO_POSITION (-1) once the holder has left the adapter.
        holder.binding.btnAction.setOnClickListener { onAction(holder.adapterPosition) }
    }
}
