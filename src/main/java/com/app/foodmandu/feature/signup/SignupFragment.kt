/*
 * A sign-up screen that works with SignUpPresenter. The button checks the five fields and hands
 * the presenter a Signup. The presenter answers through the SignUpView methods below. The
 * presenter is attached once the view exists and is detached and destroyed with the view.
 */
package com.app.foodmandu.feature.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.click.ClickHandler
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentSignupBinding
import com.app.foodmandu.model.Signup
import com.app.foodmandu.mvpArch.feature.signUp.SignUpPresenter
import com.app.foodmandu.mvpArch.feature.signUp.SignUpView
import com.app.foodmandu.util.Util

/** The sign-up form; a created account takes the user back to log in. */
class SignupFragment : Fragment(), SignUpView {

    /**
     * Null outside the view's lifetime, so the callbacks reach views only through safe calls.
     */
    var binding: FragmentSignupBinding? = null

    private val presenter = SignUpPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSignupBinding.inflate(inflater, container, false)
        this.binding = binding
        // ClickHandler gets this fragment and the selector 19.
        binding.imgBack.setOnClickListener(ClickHandler(this, 19))
        binding.btnSignUp.setOnClickListener {
            // The order of this list must match the Signup constructor: first name, last name,
            // email, mobile, password.
            val fields = listOf(binding.etFirstName, binding.etLastName, binding.etEmail, binding.etMobile, binding.etPassword)
                .map { it.text.toString().trim() }
            // A field that is empty after trimming, such as "   ", stops the sign-up with a toast,
            // and no request is made.
            if (fields.any { it.isEmpty() }) return@setOnClickListener showError(getString(R.string.error_required))
            presenter.signUp(Signup(fields[0], fields[1], fields[2], fields[3], fields[4]))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only here, after onCreateView, so the presenter has a view before any click can
        // reach it.
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        // Detaching first keeps late results from reaching the fragment. The binding is then
        // cleared before the super call.
        presenter.detachView()
        presenter.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun onSignUpSuccess(message: String?) {
        Util.showToast(context, message)
        // Pops this screen, which returns the user to the screen before it.
        activity?.onBackPressed()
    }

    override fun showError(message: String?) = Util.showToast(context, message)

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }
}
