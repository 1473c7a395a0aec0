/*
 * Only kind 1 is handled. The view must be a HomeView and the value a non-null CityStatus, or the
 * casts fail; any other kind throws IllegalArgumentException.
 */
package app.viewcallback

import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.model.response.home.CityStatus

/** A result handed to its screen, picked by [kind]. Kind 1: the city status on the home screen. */
class ViewCallbackWrapper(
    val view: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> (view as HomeView).showCityStatus(value as CityStatus)
            else -> throw IllegalArgumentException("ViewCallbackWrapper kind $kind")
        }
        return Unit
    }
}
