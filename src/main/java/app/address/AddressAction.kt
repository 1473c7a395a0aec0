/*
 * Turns the access token into the presenter's address request and passes the presenter's
 * disposable container along. A null token fails the String cast.
 */
package app.address

import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter

/** Kind 0: the token → the user's delivery addresses from the server, for [presenter]. */
class AddressAction(
    val presenter: ManageDeliveryAddressPresenter,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        presenter.repository.getUserAddresses(value as String, presenter.compositeDisposable)
}
