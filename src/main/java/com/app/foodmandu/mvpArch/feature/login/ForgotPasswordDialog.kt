package com.app.foodmandu.mvpArch.feature.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.foodmandu.R
import com.app.foodmandu.databinding.DialogForgotPasswordBinding
import com.app.foodmandu.util.Util

/** Asks for the account's e-mail and requests a password reset for it. */
class ForgotPasswordDialog : DialogFragment(), ForgotPasswordView {

    var binding: DialogForgotPasswordBinding? = null

    private val presenter = ForgotPasswordPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogForgotPasswordBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.btnSubmit.setOnClickListener { presenter.requestReset(binding.etEmail.text.toString()) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        presenter.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun showEmailError() {
        binding?.etEmail?.error = getString(R.string.error_email)
    }

    override fun onResetRequested(message: String?) {
        Util.showToast(context, message)
        dismiss()
    }

    override fun showError(message: String?) = Util.showToast(context, message)

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }
}
