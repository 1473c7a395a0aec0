/*
 * Chooses how the app gets a session at launch and leaves once the home categories arrive. A
 * stored social login is retried first; a still-valid token goes straight to the categories;
 * otherwise the device logs in as a guest with its Android ID. A failed social login clears the
 * session and falls back to a guest login. The categories are stored on GodFather.instance before
 * the activity moves on and finishes.
 */
package com.app.foodmandu.mvpArch.feature.splashScreen

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.app.foodmandu.databinding.ActivitySplashScreenBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.GodFather
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.HomeCategory
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.mvpArch.feature.login.LoginSession
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.PrefUtils

/** The launcher screen: the logo while the app gets its token and its home categories. */
class SplashScreenActivity : BaseMvpActivity(), SplashScreenView, HomeCategoriesHttpService.HomeCategoriesListener {

    lateinit var binding: ActivitySplashScreenBinding

    override fun createPresenter(): BasePresenter = SplashScreenPresenter()

    private val splashPresenter get() = presenter as SplashScreenPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate, so showLoading works even if it is called
        // while the base class is creating.
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        showLoading()
        val socialLogin = if (LoginSession.isLoggedIn()) LoginSession.storedSocialLogin() else null
        // Set before the branch, so onLoginFailed can tell a failed social login from a failed
        // guest one.
        socialLoginRunning = socialLogin != null
        when {
            socialLogin != null -> splashPresenter.socialLogin(socialLogin)
            // A stored social login wins over a still-valid token.
            LoginSession.hasValidToken() -> loadCategories()
            else -> guestLogin()
        }
    }

    /**
     * Declared after onCreate but initialised with the object, so it starts out false.
     */
    private var socialLoginRunning = false

    private fun guestLogin() {
        // A null Android ID becomes empty text.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        splashPresenter.guestLogin(deviceId)
    }

    private fun loadCategories() = splashPresenter.getHomeCategories(this, this)

    override fun onGuestLoginSuccess() = loadCategories()

    override fun onLoginSuccess(response: LoginResponseDto, socialLogin: SocialLogin) {
        socialLoginRunning = false
        LoginSession.saveLogin(response, socialLogin)
        loadCategories()
    }

    /** A failed guest login ends here with its message; a failed social login goes on as a guest. */
    override fun onLoginFailed(message: String?) {
        if (socialLoginRunning) {
            // Cleared before guestLogin, so a guest failure after this shows the toast instead of
            // retrying again.
            socialLoginRunning = false
            Util.clearSession()
            guestLogin()
            return
        }
        hideLoading()
        Util.showToast(this, message)
    }

    override fun onHomeCategoriesLoaded(categories: List<HomeCategory>) {
        // Kept app-wide, since this activity finishes right after.
        GodFather.instance.homeCategories = categories
        hideLoading()
        goOn()
    }

    override fun onHomeCategoriesFailed(message: String?) {
        hideLoading()
        // The loader stops and the user stays on the splash; nothing retries.
        Util.showToast(this, message)
    }

    /** First launch: the preferred-location prompt; afterwards straight to the main screen. */
    private fun goOn() {
        val intent = if (!PrefUtils.isLocationPrompted()) {
            Intent().setClassName(this, PREFERRED_LOCATION).putExtra("launchSource", "Splash")
        } else {
            Intent().setClassName(this, MAIN)
        }
        startActivity(intent)
        // Finishing takes the splash off the back stack, so back from the next screen does not
        // return here.
        finish()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        // Started by name: both screens belong to other features.
        const val PREFERRED_LOCATION = "com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity"
        const val MAIN = "com.app.foodmandu.feature.bottomNav.MainActivity"
    }
}
