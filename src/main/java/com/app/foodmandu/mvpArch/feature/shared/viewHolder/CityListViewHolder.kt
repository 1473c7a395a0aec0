/*
 * Row holder for a city list. It keeps the selected city and wires a CityListClickListener over
 * itself to the divider view; the two callbacks are stored for that listener's use.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.ItemCityListBinding
import com.app.foodmandu.model.response.GetCityResponse
import com.app.foodmandu.util.extensions.setClickListener

class CityListViewHolder(
    val binding: ItemCityListBinding,
    val cityLatLong: (GetCityResponse, View) -> Unit,
    val buttonSelection: (CheckOutViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as an empty GetCityResponse until something assigns a city.
     */
    var selectedCity: GetCityResponse = GetCityResponse()

    init {
        val item = CityListClickListener(this)
        // Only the divider view gets the listener, not the whole row.
        binding.divider.setClickListener(item)
    }
}
