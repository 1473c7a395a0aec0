/*
 * Success gets the server's message, failure the error's localized message.
 */
package com.app.foodmandu.mvpArch.feature.signUp

import com.app.foodmandu.feature.shared.base.BaseView

interface SignUpView : BaseView {

    fun onSignUpSuccess(message: String?)

    fun showError(message: String?)
}
