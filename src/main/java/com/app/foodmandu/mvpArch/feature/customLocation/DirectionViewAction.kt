/*
 * Lets a plain Kotlin function value deliver the address lookup's outcome to the map view.
 */
package com.app.foodmandu.mvpArch.feature.customLocation

import com.app.foodmandu.model.event.UserLocationData

/**
 * The outcome of the address lookup on the map, picked by [kind]: 0 the address found, 1 the
 * error ("503" when the server is down).
 */
class DirectionViewAction(
    val view: DirectionMapView,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Progress is hidden for both outcomes. Any kind other than 0 is treated as an error, and Unit
     * is returned because the function type requires a result.
     */
    override fun invoke(value: Any?): Any? {
        view.hideProgress()
        when (kind) {
            0 -> view.showAddress(value as UserLocationData)
            else -> {
                val message = (value as Throwable?)?.localizedMessage
                view.showAddressError(message, message == "503")
            }
        }
        return Unit
    }
}
