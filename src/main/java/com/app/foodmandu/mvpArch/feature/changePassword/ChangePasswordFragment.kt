/*
 * Collects the old, new and confirming passwords and hands them unchecked to
 * ChangePasswordPresenter. The presenter answers through ChangePasswordView: it shows or clears
 * per-field errors, sends a success message after which the screen goes back, or reports a failure
 * that is shown as a toast. The presenter is attached once the view exists and released before the
 * binding is cleared.
 */
package com.app.foodmandu.mvpArch.feature.changePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.click.ClickHandler
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentChangePasswordBinding
import com.app.foodmandu.util.Util

class ChangePasswordFragment : Fragment(), ChangePasswordView {

    /**
     * Null once the view is destroyed, so presenter callbacks that arrive later change nothing.
     */
    var binding: FragmentChangePasswordBinding? = null

    private val presenter = ChangePasswordPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.imgBack.setOnClickListener(ClickHandler(this, 14))
        // The raw text of all three fields is sent, empty ones included.
        binding.btnSubmit.setOnClickListener {
            presenter.changePassword(
                binding.etOldPassword.text.toString(),
                binding.etNewPassword.text.toString(),
                binding.etConfirmPassword.text.toString(),
            )
        }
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

    override fun showOldPasswordError() {
        binding?.etOldPassword?.error = getString(R.string.error_old_password)
    }

    override fun hideOldPasswordError() {
        binding?.etOldPassword?.error = null
    }

    override fun showNewPasswordError() {
        binding?.etNewPassword?.error = getString(R.string.error_new_password)
    }

    override fun hideNewPasswordError() {
        binding?.etNewPassword?.error = null
    }

    override fun showConfirmPasswordError() {
        binding?.etConfirmPassword?.error = getString(R.string.error_confirm_password)
    }

    override fun hideConfirmPasswordError() {
        binding?.etConfirmPassword?.error = null
    }

    override fun showPasswordMismatchError() {
        // Uses the confirming field's error slot, so it replaces any other error shown there.
        binding?.etConfirmPassword?.error = getString(R.string.error_password_mismatch)
    }

    override fun onPasswordChanged(message: String?) {
        Util.showToast(context, message)
        // The success message is toasted before leaving, so it stays visible after going back.
        activity?.onBackPressed()
    }

    /**
     * Server failures go to a toast rather than to a field.
     */
    override fun showError(message: String?) = Util.showToast(context, message)

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }
}
