package com.app.foodmandu.mvpArch.feature.login

import com.app.foodmandu.feature.shared.base.BaseView

interface ForgotPasswordView : BaseView {

    fun showEmailError()

    fun onResetRequested(message: String?)

    fun showError(message: String?)
}
