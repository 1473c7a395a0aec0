/*
 * Shows the delete note from a form that the presenter loads. Continue passes that form to the
 * delete screen in the account container. The form is kept on the fragment, while the binding
 * belongs only to the view. So when the view is created again, the fragment still has the form.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.click.ClickHandler
import app.ui.listeners.CheckableToggleListener
import com.app.foodmandu.databinding.FragmentDeleteAccountImportantNoteBinding
import com.app.foodmandu.model.deleteAccount.DeleteAccountFormResponse
import com.app.foodmandu.mvpArch.feature.account.AccountContainerActivity
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountFragment
import com.app.foodmandu.util.Util

/** The note to read before deleting the account; Continue works only while it is acknowledged. */
class DeleteAccountImportantNoteFragment : Fragment(), DeleteAccountImportantNoteView {

    @JvmField
    var binding: FragmentDeleteAccountImportantNoteBinding? = null

    private val presenter = DeleteAccountImportantNotePresenter()

    /**
     * Null until the first load arrives; while it is null, Continue does nothing.
     */
    private var form: DeleteAccountFormResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDeleteAccountImportantNoteBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.imgBack.setOnClickListener(ClickHandler(this, 10))
        binding.cbAcknowledge.setOnCheckedChangeListener(CheckableToggleListener(this, 0))
        binding.continueButton.setOnClickListener {
            form?.let { (activity as AccountContainerActivity?)?.open(DeleteAccountFragment.newInstance(it)) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // firstLoad is true only when no form is kept yet. When the view is created again on the
        // same fragment, the kept form makes it false.
        presenter.loadDeleteForm(form == null)
    }

    override fun onDestroyView() {
        presenter.detachView()
        presenter.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun onDeleteFormLoaded(form: DeleteAccountFormResponse, firstLoad: Boolean) {
        this.form = form
        binding?.tvNote?.text = form.importantNote
        // Only a first load clears the acknowledgement, so a reload keeps the user's tick.
        if (firstLoad) binding?.cbAcknowledge?.isChecked = false
    }

    override fun showError(message: String?) = Util.showToast(context, message)

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }
}
