/*
 * Builds one radio button per delete reason from a form passed in the arguments as JSON. It then
 * sends the checked reason and the trimmed remarks to the presenter. On success, it clears the
 * local session through the presenter, shows the server's message and finishes the activity. The
 * presenter lives as long as the fragment, but it is attached only while the view exists.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import app.click.ClickHandler
import com.app.foodmandu.databinding.FragmentDeleteAccountBinding
import com.app.foodmandu.model.deleteAccount.DeleteAccountFormResponse
import com.app.foodmandu.util.Util
import com.google.gson.Gson

/** Pick a reason and delete the account. */
class DeleteAccountFragment : Fragment(), DeleteAccountView {

    var binding: FragmentDeleteAccountBinding? = null

    private val presenter = DeleteAccountPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.imgBack.setOnClickListener(ClickHandler(this, 9))
        // A missing argument gives Gson a null string, which yields a null form and so no reason
        // buttons.
        val form = Gson().fromJson(arguments?.getString(ARG_FORM), DeleteAccountFormResponse::class.java)
        form?.reasons?.forEach { reason ->
            binding.rgReasons.addView(RadioButton(requireContext()).apply {
                // The reason's own id becomes the button id, so checkedRadioButtonId is the value
                // sent to the server; checking the reason with id 3 sends 3.
                id = reason.id ?: View.generateViewId()
                text = reason.reason
            })
        }
        binding.btnDelete.setOnClickListener {
            val checked = binding.rgReasons.checkedRadioButtonId
            // With nothing checked, the group reports View.NO_ID, which is sent as a null reason.
            presenter.deleteAccount(if (checked == View.NO_ID) null else checked, binding.etRemarks.text.toString().trim())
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

    override fun onAccountDeleted(message: String?) {
        // The session is cleared before the toast is shown and before the activity finishes.
        presenter.clearLocalSession()
        Util.showToast(context, message)
        activity?.finish()
    }

    override fun showError(message: String?) = Util.showToast(context, message)

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    companion object {
        private const val ARG_FORM = "form"

        fun newInstance(form: DeleteAccountFormResponse) = DeleteAccountFragment().apply {
            // The form travels as a Gson JSON string and is parsed back in onCreateView.
            arguments = Bundle().apply { putString(ARG_FORM, Gson().toJson(form)) }
        }
    }
}
