/*
 * Acts as a one-argument callback that reports the result of a favourite toggle to the
 * shopping-cart dialog view, picking the branch by kind.
 */
package cartdialog

import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogView

/** A favourite toggle's outcome for the add-to-cart dialog: kind 2 it was saved, 3 the error. */
class DialogViewBinder(
    val view: ShoppingCartDialogView,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Runs before either branch, so the loading indicator is cleared on success and on error
        // alike.
        view.hideLoading()
        when (kind) {
            2 -> view.onFavouriteUpdated(value as GeneralSuccessResponse)
            else -> view.showMessage((value as Throwable).message)
        }
    }
}
