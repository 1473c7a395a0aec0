/*
 * Hides the cart screen's loading, then passes it the captured product id with the updated cart.
 */
package app.cart

import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView

/** Kind 1: the cart line of [productId] was taken out; the cart screen gets the cart that results. */
class CartArgMapper(
    val view: CartFragmentView,
    val productId: Int?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        view.hideLoading()
        // A null value, or one of another type, throws at this cast after loading is already
        // hidden.
        view.onCartItemRemoved(productId, value as ShoppingCartResponse)
    }
}
