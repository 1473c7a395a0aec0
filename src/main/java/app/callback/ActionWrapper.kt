/*
 * Dispatches one input on kind to a captured delete-account presenter or screen, casting target to
 * the type that kind expects.
 */
package app.callback

import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountPresenter
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNotePresenter
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteView

/**
 * The delete-account steps, picked by [kind]. Kind 8: token → the delete request; kind 10: token →
 * the delete-form request; kind 11: loading the form failed, the screen is told.
 */
class ActionWrapper(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds other than 8, 10 and 11 throw IllegalArgumentException when the callback runs, not
     * when it is constructed.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        8 -> (target as DeleteAccountPresenter).let {
            // The request object is read from the presenter when the token arrives, not when this
            // wrapper is made.
            it.repository.deleteAccount(value as String?, it.request, it.compositeDisposable)
        }
        10 -> (target as DeleteAccountImportantNotePresenter).let {
            it.repository.getDeleteForm(value as String?, it.compositeDisposable)
        }
        11 -> (target as DeleteAccountImportantNoteView).let {
            // The loading indicator is hidden before the error text is shown.
            it.hideLoading()
            it.showError((value as Throwable).localizedMessage)
        }
        else -> throw IllegalArgumentException("ActionWrapper kind $kind")
    }
}
