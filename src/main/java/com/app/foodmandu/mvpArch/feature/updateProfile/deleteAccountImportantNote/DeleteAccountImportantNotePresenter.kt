/*
 * Starts the form load through PresenterLoadAction with this presenter and the first-load flag.
 * The repository is a plain JVM field.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote

import app.ui.listeners.PresenterLoadAction
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.repository.DeleteAccountRepository

class DeleteAccountImportantNotePresenter : BasePresenter() {

    @JvmField
    val repository = DeleteAccountRepository()

    fun loadDeleteForm(firstLoad: Boolean) = runAction(PresenterLoadAction(0, this, firstLoad))
}
