/*
 * Profile edit screen. When the view is created, it attaches the presenter and loads the profile,
 * which fills the fields. Save hands the three edited fields to the presenter, which answers with
 * a field error, a success message or an error toast. The presenter is one instance for the
 * fragment's whole life: it is attached in onViewCreated, then detached and destroyed in
 * onDestroyView. The binding exists only between onCreateView and onDestroyView.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.click.ClickHandler
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentUpdateProfileBinding
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.mvpArch.feature.account.AccountContainerActivity
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteFragment
import com.app.foodmandu.util.Util

class UpdateProfileFragment : Fragment(), UpdateProfileView {

    /**
     * Null outside the view's life. Every view callback reaches it through ?., so results that
     * arrive after onDestroyView change nothing.
     */
    var binding: FragmentUpdateProfileBinding? = null

    private val presenter = UpdateProfilePresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUpdateProfileBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.imgBack.setOnClickListener(ClickHandler(this, 7))
        binding.btnSave.setOnClickListener {
            // Values are trimmed before the presenter checks them, so a mobile typed as "  98  "
            // is checked as "98".
            presenter.updateProfile(
                binding.etFirstName.text.toString().trim(),
                binding.etLastName.text.toString().trim(),
                binding.etMobile.text.toString().trim(),
            )
        }
        // Opening the note relies on the host being AccountContainerActivity; with no activity
        // attached, the click does nothing.
        binding.tvDeleteAccount.setOnClickListener {
            (activity as AccountContainerActivity?)?.open(DeleteAccountImportantNoteFragment())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        presenter.getProfile()
    }

    override fun onDestroyView() {
        presenter.detachView()
        presenter.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun showProfile(profile: UserInfoResponse) {
        binding?.tvEmail?.text = profile.userName
        binding?.etFirstName?.setText(profile.firstName)
        binding?.etLastName?.setText(profile.lastName)
        binding?.etMobile?.setText(profile.mobile)
    }

    override fun showFirstNameError() {
        // Each failed check sets the error text on the matching EditText, which Android shows as
        // an inline icon and message.
        binding?.etFirstName?.error = getString(R.string.error_first_name)
    }

    override fun showLastNameError() {
        binding?.etLastName?.error = getString(R.string.error_last_name)
    }

    override fun showPhoneLengthError() {
        binding?.etMobile?.error = getString(R.string.error_phone_length)
    }

    override fun showPhoneFormatError() {
        binding?.etMobile?.error = getString(R.string.error_phone_format)
    }

    /** The saved profile is read again, which stores it as the local user. */
    override fun onProfileUpdated(message: String?) {
        Util.showToast(context, message)
        presenter.getProfile()
    }

    override fun showError(message: String?) = Util.showToast(context, message)

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }
}
