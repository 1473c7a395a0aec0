/*
 * Reports a cart deletion's result to the carts screen, always hiding the loading indicator first.
 */
package shoppingcart

import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartView

/** A cart deletion's outcome for the carts screen: kind 0 the cart was deleted, 1 the error. */
class CartViewBinder(
    val view: ShoppingCartView,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Hidden before either branch, so the loading indicator never stays up after success or
        // failure.
        view.hideLoading()
        when (kind) {
            // Every kind other than 0 is handled as an error, and its value is cast to Throwable.
            0 -> view.onCartCleared(value as GeneralSuccessResponse)
            else -> view.showMessage((value as Throwable).message)
        }
    }
}
