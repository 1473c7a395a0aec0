/*
 * Routes a restaurant request's outcome to the view method that matches its kind. Success values
 * may be null and are passed on as they are.
 */
package app.restaurant

import com.app.foodmandu.model.restaurant.RestaurantDetail
import com.app.foodmandu.model.restaurant.RestaurantLocation
import com.app.foodmandu.model.restaurant.VendorTiming
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailView

/**
 * A restaurant request's outcome on the restaurant view: 5 the distance, 7 the timing, 9 the
 * detail; 0, 6, 8 and 10 the error of the favourite, distance, timing and detail requests.
 */
class ViewActionWrapper(
    val view: RestaurantDetailView,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any kind other than 5, 7 or 9 reads the value as a Throwable, so a success value
        // arriving under an error kind fails the cast.
        when (kind) {
            5 -> view.showRestaurantLocation(value as RestaurantLocation?)
            7 -> view.showVendorTiming(value as VendorTiming?)
            9 -> view.showRestaurantDetail(value as RestaurantDetail?)
            else -> view.showError((value as Throwable).localizedMessage)
        }
    }
}
