/*
 * Turns a token into the distance request. The restaurant and the point are fixed when the object
 * is built, and only the token arrives when it runs; the request comes from the presenter's
 * locationRequest.
 */
package app.restaurant

import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter

/** The token → how far the restaurant is from the given point. */
class LocationFetchFunction(
    val presenter: RestaurantDetailPresenter,
    val restaurantId: Int,
    val latitude: Double,
    val longitude: Double,
) : (Any?) -> Any? {

    override fun invoke(token: Any?): Any? = presenter.locationRequest(token as String, restaurantId, latitude, longitude)
}
