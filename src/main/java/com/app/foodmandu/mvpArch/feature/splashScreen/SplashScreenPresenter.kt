/*
 * Holds the splash screen's login and category requests. guestLogin subscribes to the repository's
 * Single itself, saves the token and then tells the view. The social login and the home categories
 * go through runAction as SingleTask objects built with this presenter and a kind number.
 */
package com.app.foodmandu.mvpArch.feature.splashScreen

import app.api.SingleTask
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.HomeCategory
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.model.login.SocialLoginRequest
import com.app.foodmandu.mvpArch.feature.login.LoginInteractor
import com.app.foodmandu.mvpArch.feature.login.LoginSession
import com.app.foodmandu.mvpArch.feature.repository.SplashScreenRepository
import com.app.foodmandu.util.extensions.applySchedulers

class SplashScreenPresenter : BasePresenter() {

    val loginInteractor = LoginInteractor()

    val repository = SplashScreenRepository()

    /** The home categories once loaded. */
    var homeCategories: List<HomeCategory>? = null

    /** Gets a guest token for this device and stores it. */
    fun guestLogin(deviceId: String) {
        // If applySchedulers returns null, the call ends with no request and no callback.
        val single = applySchedulers(repository.guestLogin(deviceId, compositeDisposable)) ?: return
        compositeDisposable?.add(single.subscribe({ body ->
            val response = body as LoginResponseDto
            // A null access token is saved as empty text, before onGuestLoginSuccess, which the
            // activity answers by loading the categories.
            LoginSession.saveToken(response.accessToken ?: "", response.expiresIn, false)
            (view as SplashScreenView?)?.onGuestLoginSuccess()
        }, { error ->
            (view as SplashScreenView?)?.onLoginFailed(error.localizedMessage)
        }))
    }

    /**
     * Unlike the login requests, this task also gets the activity and the listener.
     */
    fun getHomeCategories(activity: BaseMvpActivity, listener: HomeCategoriesHttpService.HomeCategoriesListener) =
        runAction(SingleTask(this, 9, activity, listener))

    /** Logs in again with the stored social account. */
    fun socialLogin(socialLogin: SocialLogin) = runAction(
        SingleTask(
            this, 10,
            SocialLoginRequest(socialLogin.provider, socialLogin.providerUserId, null, socialLogin.email, socialLogin.name),
            socialLogin,
        ),
    )
}
