/*
 * Contract the note presenter drives: the loaded delete form with its first-load flag, or error
 * text to show.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.deleteAccount.DeleteAccountFormResponse

interface DeleteAccountImportantNoteView : BaseView {

    /** The form arrived; [firstLoad] is false when it was loaded again. */
    fun onDeleteFormLoaded(form: DeleteAccountFormResponse, firstLoad: Boolean)

    fun showError(message: String?)
}
