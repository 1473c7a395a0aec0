/*
 * Callbacks the splash screen receives from its login work: a stored social account signed in
 * again, a failure with a message that may be null, or a guest token obtained.
 */
package com.app.foodmandu.mvpArch.feature.splashScreen

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.login.LoginResponseDto

interface SplashScreenView : BaseView {

    /** The stored social account logged in again. */
    fun onLoginSuccess(response: LoginResponseDto, socialLogin: SocialLogin)

    fun onLoginFailed(message: String?)

    /** The app has its guest token. */
    fun onGuestLoginSuccess()
}
