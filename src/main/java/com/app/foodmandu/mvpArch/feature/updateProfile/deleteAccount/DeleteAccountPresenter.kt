/*
 * Runs DeleteAccountAction with this presenter, both for the delete request and for the local
 * session wipe. The repository is a plain JVM field.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount

import app.deleteaccount.DeleteAccountAction
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.repository.DeleteAccountRepository
import com.app.foodmandu.model.deleteAccount.DeleteAccountRequest

class DeleteAccountPresenter : BasePresenter() {

    @JvmField
    val repository = DeleteAccountRepository()

    /** What the delete request sends. */
    var request: DeleteAccountRequest? = null

    fun deleteAccount(reasonId: Int?, remarks: String?) {
        // Stored before runAction because the action receives only the presenter; each call
        // replaces the earlier request.
        request = DeleteAccountRequest(reasonId, remarks)
        runAction(DeleteAccountAction(this, 1))
    }

    /** The account is gone: the local session goes too. */
    fun clearLocalSession() = runAction(DeleteAccountAction(this, 0))
}
