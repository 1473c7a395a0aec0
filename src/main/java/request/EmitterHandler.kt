/*
 * Turns the token into a request of the presenter's repository and returns that request object;
 * the call itself does not subscribe to it.
 */
package request

import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter
import com.app.foodmandu.mvpArch.feature.notification.NotificationPresenter

/**
 * The token → a request of [presenter] with [argument], picked by [kind]: 19 deleting the address
 * whose id is [argument], 22 logging the tap [argument] on the notifications screen.
 */
class EmitterHandler(
    val presenter: Any,
    val argument: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // A value that is not a String throws ClassCastException, so this step must come after one
        // that emits the token.
        val token = value as String
        return when (kind) {
            // Kind 19 passes the presenter's compositeDisposable along with the deletion; every
            // other kind takes the click-logging branch.
            19 -> (presenter as ManageDeliveryAddressPresenter).let {
                it.repository.deleteAddress(token, argument as String, it.compositeDisposable)
            }
            else -> (presenter as NotificationPresenter).interactor.homeRepository.logClickAction(token, argument as LogAction)
        }
    }
}
