/*
 * Binds one vendor rating to a text row and, for ratings with images, passes index 0 to a
 * PresenterStepFunction made from this holder and the activity.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.vendorRating

import androidx.recyclerview.widget.RecyclerView
import app.mainactivity.lambdas.PresenterStepFunction
import com.app.foodmandu.databinding.ItemVendorRatingBinding
import com.app.foodmandu.model.restaurant.VendorRating
import com.app.foodmandu.mvpArch.feature.vendorRating.VendorRatingActivity

/** One rating row; a tap on its image opens the image full screen. */
class VendorRatingViewHolder(val binding: ItemVendorRatingBinding, val activity: VendorRatingActivity) :
    RecyclerView.ViewHolder(binding.root) {

    var ratingImageUrls: List<String> = emptyList()

    fun bind(rating: VendorRating) {
        // With no comment the text still ends in a space: a rating of 4 shows the user name, then
        // ": 4 ".
        binding.tvTitle.text = "${rating.userName}: ${rating.rating} ${rating.comment ?: ""}"
        ratingImageUrls = rating.imageUrls ?: emptyList()
        val open = PresenterStepFunction(this, activity, 5)
        // The list is checked at tap time, so a rating without images makes the image tap do
        // nothing.
        binding.ivRating.setOnClickListener { if (ratingImageUrls.isNotEmpty()) open.invoke(0) }
    }
}
