/*
 * Hides the edit-cart dialog's progress, then reports the updated cart or a failure depending on
 * kind.
 */
package app.cartview

import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogView

/** A cart change's outcome for the edit-cart dialog: kind 0 the cart that results, 1 the error. */
class EditCartViewConsumer(
    val view: EditShoppingCartDialogView,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        view.hideProgress()
        when (kind) {
            // Only kind 0 reads a cart; any other kind expects a Throwable and shows its message.
            0 -> view.onCartItemUpdated(value as ShoppingCartResponse)
            else -> view.showMessage((value as Throwable).message)
        }
    }
}
