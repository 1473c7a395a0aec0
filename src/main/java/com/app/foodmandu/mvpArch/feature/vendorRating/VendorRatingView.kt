/*
 * Methods the rating presenter drives: a possibly null ratings response, notice that a submit
 * succeeded, or error text.
 */
package com.app.foodmandu.mvpArch.feature.vendorRating

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.restaurant.VendorRatingResponse

/** A vendor's ratings, and the user's own rating sent. */
interface VendorRatingView : BaseView {
    fun showRatings(response: VendorRatingResponse?)
    fun onRatingSubmitted()
    fun showError(message: String?)
}
