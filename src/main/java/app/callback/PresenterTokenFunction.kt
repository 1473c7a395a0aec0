/*
 * Wraps the payment-status request with the token and the presenter's disposable container, and
 * maps each result through a cast to GeneralSuccessResponse.
 */
package app.callback

import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter

/**
 * Turns the access token into a checkout request. Kind 24: the server's status message of the
 * payment with the given transaction id (a gateway payment is never reported as made here).
 */
class PresenterTokenFunction(
    val presenter: CartCheckoutPresenter,
    val transactionId: String,
    val kind: Int,
) : (String) -> Any {

    /**
     * A null message becomes the empty string, so downstream always gets a String. The transaction
     * id is fixed at construction.
     */
    override fun invoke(token: String): Any =
        presenter.interactor.cartConfirmRepository.getPaymentStatus(token, transactionId, presenter.compositeDisposable)
            .map { (it as GeneralSuccessResponse).message.orEmpty() }
}
