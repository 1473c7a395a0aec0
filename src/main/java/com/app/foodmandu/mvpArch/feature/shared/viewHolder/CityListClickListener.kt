/*
 * Reads the holder's selectedCity when the tap happens, not when the listener is made, and passes
 * it with the tapped view to cityLatLong.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View

/** A tap on a city row: the row's city and the tapped view go to the holder's callback. */
class CityListClickListener(private val holder: CityListViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.cityLatLong(holder.selectedCity, view)
    }
}
