/*
 * Hides the delete screen's loading, then shows either the success message or the error.
 */
package app.deleteaccount

import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountView

/** The delete request's outcome on its screen: kind 1 the account was deleted, kind 2 it failed. */
class EmitterErrorHandler(
    val view: DeleteAccountView,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        view.hideLoading()
        when (kind) {
            // Only kind 1 reads a success body; any other kind expects a Throwable and shows its
            // localizedMessage.
            1 -> view.onAccountDeleted((value as GeneralSuccessResponse).message)
            else -> view.showError((value as Throwable).localizedMessage)
        }
        return Unit
    }
}
