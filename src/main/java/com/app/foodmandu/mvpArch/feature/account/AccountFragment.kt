/*
 * Drives the account tab. Each button opens another screen, either a fragment hosted in
 * AccountContainerActivity or an activity of its own. Log-out goes through a confirm dialog to the
 * presenter. showSession reads the login state and the stored UserInfo row and toggles the
 * buttons. It runs on every resume, so coming back from the login or profile screens refreshes the
 * tab, and LogOutCallback calls it again once log-out succeeds. The presenter is attached when the
 * view is created and is detached and destroyed with it.
 */
package com.app.foodmandu.mvpArch.feature.account

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentAccountBinding
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordFragment
import com.app.foodmandu.mvpArch.feature.favourites.FavoritesFragment
import com.app.foodmandu.mvpArch.feature.orderFeedback.OrderFeedbackActivity
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultActivity
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileFragment
import com.app.foodmandu.util.Util
import com.activeandroid.query.Select

/** The account tab: profile, password, vouchers, favourites, general feedback, log in or log out. */
class AccountFragment : Fragment(), AccountView {

    /**
     * Null outside the view's lifetime. Callbacks that can outlive the view, such as
     * LogOutCallback, reach showSession, which then returns without touching views.
     */
    var binding: FragmentAccountBinding? = null

    private val presenter = AccountPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAccountBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.btnUpdateProfile.setOnClickListener {
            startActivity(AccountContainerActivity.intent(requireContext(), UpdateProfileFragment::class.java))
        }
        binding.btnChangePassword.setOnClickListener {
            startActivity(AccountContainerActivity.intent(requireContext(), ChangePasswordFragment::class.java))
        }
        binding.btnLogin.setOnClickListener { startActivity(Intent(requireContext(), LoginActivity::class.java)) }
        binding.btnLogOut.setOnClickListener { logOutAction() }
        binding.btnVouchers.setOnClickListener { startActivity(Intent(requireContext(), VoucherVaultActivity::class.java)) }
        binding.btnFavourites.setOnClickListener { startActivity(AccountContainerActivity.intent(requireContext(), FavoritesFragment::class.java)) }
        binding.btnFeedback.setOnClickListener { startActivity(Intent(requireContext(), OrderFeedbackActivity::class.java)) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        showSession()
    }

    /**
     * The binding is dropped so the view tree is not held while the fragment sits on a back stack.
     */
    override fun onDestroyView() {
        presenter.detachView()
        presenter.destroy()
        binding = null
        super.onDestroyView()
    }

    /** Asks before logging out. */
    private fun logOutAction() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.log_out)
            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.logOut(requireActivity(), LogOutCallback(this)) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Shows what a signed-in user or a guest can do. */
    fun showSession() {
        val binding = binding ?: return
        val loggedIn = Util.isLoggedIn()
        // A guest has no user row, so the name is blank. listOfNotNull drops null parts: first
        // name A with last name null gives A, and both null give an empty string.
        val user = if (loggedIn) Select().from(UserInfo::class.java).executeSingle<UserInfo>() else null
        binding.tvName.text = listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
        // Profile, password and log-out show only when signed in, and login shows only for a
        // guest, so exactly one of log in and log out is visible.
        binding.btnUpdateProfile.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.btnChangePassword.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.btnLogOut.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.btnLogin.visibility = if (loggedIn) View.GONE else View.VISIBLE
    }

    /**
     * The tab shows no loader, so these two calls from the presenter have no effect.
     */
    override fun showLoading() {}

    override fun hideLoading() {}
}
