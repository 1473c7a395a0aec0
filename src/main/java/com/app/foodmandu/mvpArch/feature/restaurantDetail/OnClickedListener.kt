/*
 * Click callback that receives the restaurant activity rather than a view.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail

/** A tap on the restaurant screen, handed the screen. */
interface OnClickedListener {
    fun onClicked(activity: RestaurantDetailActivityK)
}
