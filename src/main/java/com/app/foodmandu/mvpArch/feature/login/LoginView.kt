package com.app.foodmandu.mvpArch.feature.login

import androidx.annotation.StringRes
import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.login.LoginResponseDto

interface LoginView : BaseView {

    fun showUsernameError(@StringRes messageRes: Int)

    fun showPasswordError(@StringRes messageRes: Int)

    fun onLoginSuccess(response: LoginResponseDto)

    fun onSocialLoginSuccess(response: LoginResponseDto, socialLogin: SocialLogin)

    fun onLoginFailed(message: String?)
}
