/*
 * Ends a cart request on the cart screen, hiding loading before reporting either the cleared cart
 * or an error.
 */
package app.cart

import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView

/** A cart request's outcome for the cart screen: kind 5 the cart was deleted; 6 and 7 the error. */
class CartViewAction(
    val view: CartFragmentView,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        view.hideLoading()
        when (kind) {
            // Only kind 5 reads a success body; every other kind treats the value as a Throwable.
            5 -> view.onCartCleared(value as GeneralSuccessResponse)
            else -> view.showMessage((value as Throwable).message)
        }
    }
}
