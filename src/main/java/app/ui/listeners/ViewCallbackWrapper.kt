/*
 * Hides loading, then hands a loaded result and its start flag to the screen chosen by kind. The
 * view must be the screen type that kind expects, or the cast fails.
 */
package app.ui.listeners

import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.model.HomePageLayout
import com.app.foodmandu.model.deleteAccount.DeleteAccountFormResponse
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteView

/**
 * A loaded result handed to its screen with the flag the load was started with. Kind 0: the
 * delete-account form.
 */
class ViewCallbackWrapper(
    val view: Any?,
    val flag: Boolean,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The form response is cast as non-null, so a null value fails here.
            0 -> (view as DeleteAccountImportantNoteView).let {
                it.hideLoading()
                it.onDeleteFormLoaded(value as DeleteAccountFormResponse, flag)
            }
            // Kind 8: the home page layout arrived; the home screen shows it.
            8 -> (view as HomeView).let {
                it.hideLoading()
                // The list's element type is not checked at runtime, so a wrong element type fails
                // only where the screen reads an element.
                @Suppress("UNCHECKED_CAST")
                it.showHomePageLayout(value as List<HomePageLayout>, flag)
            }
            else -> throw IllegalArgumentException("ViewCallbackWrapper kind $kind")
        }
        return Unit
    }
}
