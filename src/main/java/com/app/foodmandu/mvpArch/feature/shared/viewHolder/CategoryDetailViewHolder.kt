/*
 * Holds the views of a vendor list row, each looked up once by id when the holder is built, plus
 * its own RestaurantDetailInteractor, which CategoryDetailClickListener uses to remove favourites.
 * Views typed as nullable may be missing from a layout. Views typed as non-null must be present,
 * or construction fails.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.feature.custom.TransparentCaptionImageView
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailInteractor

class CategoryDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Every holder creates its own interactor instance.
     */
    val interactor = RestaurantDetailInteractor()
    val titleText: TextView? = view.findViewById(R.id.vendor_name_txt)
    val subtitleText: TextView? = view.findViewById(R.id.meal_description)
    val priceText: TextView? = view.findViewById(R.id.vendor_price_txt)
    val ratingText: TextView? = view.findViewById(R.id.vendor_rating_txt)
    val deliveryText: TextView? = view.findViewById(R.id.vendor_delivery_txt)
    /**
     * A non-null type on a platform-typed findViewById result makes Kotlin throw right away if
     * this id is absent from the inflated layout.
     */
    val thumbnailImage: ImageView = view.findViewById(R.id.cart_img)
    val favouriteIcon: ImageView = view.findViewById(R.id.merchantFav)
    val captionImage: TransparentCaptionImageView? = view.findViewById(R.id.food_caption_img)
    val overlayLayout: FrameLayout = view.findViewById(R.id.foodImageLay)
    val nameText: TextView = view.findViewById(R.id.store_name)
    val addressText: TextView = view.findViewById(R.id.store_address)
    val badgeLayout: FrameLayout = view.findViewById(R.id.image_verified)
    val logoImage: ImageView? = view.findViewById(R.id.logo)
    val countText: TextView? = view.findViewById(R.id.itemCountInt)
    val divider: View? = view.findViewById(R.id.divider)
    val statusText: TextView? = view.findViewById(R.id.tv_watched)
    val closedIcon: ImageView? = view.findViewById(R.id.lock_icon)
    val timeText: TextView? = view.findViewById(R.id.store_time)
    val arrowIcon: ImageView? = view.findViewById(R.id.arrow)
    val separator: View? = view.findViewById(R.id.divider_3)
    val infoText: TextView? = view.findViewById(R.id.itemCount)
    val bottomDivider: View? = view.findViewById(R.id.divider_2)
    val spacer: View? = view.findViewById(R.id.view_top)

    init {
        // post delays initScrim until the view is attached and the UI thread gets to it, not
        // inside the constructor; captionImage is a val, so the smart cast in the lambda holds.
        captionImage?.post { captionImage.initScrim() }
    }
}
