/*
 * Sends a password change: changePassword passes the three texts to runAction, and
 * sendChangePassword fetches a token, posts the request and reports the answer to the view.
 */
package com.app.foodmandu.mvpArch.feature.changePassword

import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.changePassword.ChangePasswordRequest
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.repository.ChangePasswordRepository
import com.app.foodmandu.util.extensions.applySchedulers

class ChangePasswordPresenter : BasePresenter() {

    val repository = ChangePasswordRepository()

    /** Checks the three fields; valid ones are sent. */
    fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String) =
        runAction(ActionSingleTask(oldPassword, newPassword, confirmPassword, this, 11))

    fun sendChangePassword(request: ChangePasswordRequest) {
        // Returns without making a request when applySchedulers gives null; otherwise the token
        // from createSingle is fed to the repository.
        val single = applySchedulers(createSingle().flatMap { repository.changePassword(it, request, compositeDisposable) }) ?: return
        // The view is read when the answer arrives, so a null view at that moment gets nothing.
        // Progress is hidden first on both outcomes.
        compositeDisposable?.add(single.subscribe({
            (view as ChangePasswordView?)?.run { hideProgress(); onPasswordChanged((it as GeneralSuccessResponse).message) }
        }, {
            (view as ChangePasswordView?)?.run { hideProgress(); showError(it.localizedMessage) }
        }))
    }
}
