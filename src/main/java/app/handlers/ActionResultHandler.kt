/*
 * Reports a favourite toggle to the restaurant screen using only the captured add and position;
 * the response value, vendorId and kind are not read.
 */
package app.handlers

import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailView

/** Kind 9: the restaurant's favourite mark was added ([add]) or removed on the server. */
class ActionResultHandler(
    val vendorId: String?,
    val add: Boolean,
    val position: Int?,
    val view: RestaurantDetailView,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        view.onFavouriteChanged(add, position)
    }
}
