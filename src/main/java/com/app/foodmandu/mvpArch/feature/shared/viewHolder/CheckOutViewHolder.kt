package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A selectable row whose selection a city list reports through its button callback. */
class CheckOutViewHolder(view: View) : RecyclerView.ViewHolder(view)
