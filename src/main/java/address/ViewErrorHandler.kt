/*
 * Finishes an address deletion on the manage-addresses screen. The loading indicator is hidden
 * first in both outcomes, and every kind other than 1 is treated as a failure.
 */
package address

import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressView

/** The outcome of deleting an address, picked by [kind]: 1 deleted, 2 failed with the error. */
class ViewErrorHandler(
    val view: ManageDeliveryAddressView,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        view.hideLoading()
        when (kind) {
            1 -> view.onAddressDeleted()
            else -> view.showError((value as Throwable?)?.localizedMessage)
        }
        return Unit
    }
}
