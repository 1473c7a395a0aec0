package com.app.foodmandu.mvpArch.feature.login

import app.callback.ActionCallback
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.login.SocialLoginRequest

class LoginPresenter : BasePresenter() {

    @JvmField
    var interactor: LoginInteractor? = LoginInteractor()

    /** Checks the form; a valid one is logged in. */
    fun login(userName: String, password: String) = runAction(ActionCallback(userName, 17, password, this))

    /** Logs in with the account a social provider returned. */
    fun socialLogin(request: SocialLoginRequest, socialLogin: SocialLogin) =
        runAction(ActionCallback(this, 16, request, socialLogin))
}
