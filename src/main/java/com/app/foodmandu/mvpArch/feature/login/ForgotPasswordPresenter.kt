package com.app.foodmandu.mvpArch.feature.login

import android.util.Patterns
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.forgotPaswordRequest.ForgotPasswordRequest
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.repository.ForgotPasswordDialogRepository
import com.app.foodmandu.util.extensions.applySchedulers

class ForgotPasswordPresenter : BasePresenter() {

    val repository = ForgotPasswordDialogRepository()

    /** Asks the server to send a reset link to [email]. */
    fun requestReset(email: String) {
        val view = view as ForgotPasswordView? ?: return
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) return view.showEmailError()
        view.showLoading()
        val single = applySchedulers(createSingle().flatMap {
            repository.forgotPassword(it, ForgotPasswordRequest(email.trim()), compositeDisposable)
        }) ?: return
        compositeDisposable?.add(single.subscribe({
            (this.view as ForgotPasswordView?)?.run { hideLoading(); onResetRequested((it as GeneralSuccessResponse).message) }
        }, {
            (this.view as ForgotPasswordView?)?.run { hideLoading(); showError(it.localizedMessage) }
        }))
    }
}
