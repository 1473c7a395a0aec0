package com.app.foodmandu.mvpArch.feature.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityLoginBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.signup.SignupFragment
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.model.login.SocialLoginRequest
import com.app.foodmandu.mvpArch.feature.account.AccountContainerActivity
import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository
import com.app.foodmandu.util.extensions.applySchedulers
import com.app.foodmandu.stub.signin.SocialSignIn
import com.app.foodmandu.util.Util

/** Log in with user name and password (or a social account); on success the screen closes with RESULT_OK. */
class LoginActivity : BaseMvpActivity(), LoginView {

    lateinit var binding: ActivityLoginBinding

    override fun createPresenter(): BasePresenter = LoginPresenter()

    private val loginPresenter get() = presenter as LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        binding.btnLogin.setOnClickListener {
            binding.etUsername.error = null
            binding.etPassword.error = null
            loginPresenter.login(binding.etUsername.text.toString().trim(), binding.etPassword.text.toString())
        }
        binding.btnSocialLogin.setOnClickListener { SocialSignIn.signIn(this, ::onSocialAccountResult) }
        binding.tvForgotPassword.setOnClickListener { ForgotPasswordDialog().show(supportFragmentManager, "forgot_password") }
        binding.tvSignUp.setOnClickListener { startActivity(AccountContainerActivity.intent(this, SignupFragment::class.java)) }
    }

    /** The result of a social provider's sign-in (its user id and access token) logs the user in. */
    fun onSocialAccountResult(provider: String, providerUserId: String, accessToken: String, email: String?, name: String?) {
        loginPresenter.socialLogin(
            SocialLoginRequest(provider, providerUserId, accessToken, email, name),
            SocialLogin(provider, providerUserId, email, name),
        )
    }

    override fun showUsernameError(messageRes: Int) {
        binding.etUsername.error = getString(messageRes)
    }

    override fun showPasswordError(messageRes: Int) {
        binding.etPassword.error = getString(messageRes)
    }

    override fun onLoginSuccess(response: LoginResponseDto) = loggedIn(response, null)

    override fun onSocialLoginSuccess(response: LoginResponseDto, socialLogin: SocialLogin) = loggedIn(response, socialLogin)

    /** The user's profile is fetched and stored (as the profile screen does) before the screen closes. */
    private fun loggedIn(response: LoginResponseDto, socialLogin: SocialLogin?) {
        LoginSession.saveLogin(response, socialLogin)
        applySchedulers(UpdateProfileRepository().getProfile(LoginSession.token(), null))?.subscribe({ close() }, { close() })
    }

    private fun close() {
        Util.showToast(this, getString(R.string.login_success))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onLoginFailed(message: String?) = Util.showToast(this, message)

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }
}
