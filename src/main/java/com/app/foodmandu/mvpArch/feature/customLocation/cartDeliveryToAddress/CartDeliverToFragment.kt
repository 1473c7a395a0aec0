/*
 * Builds a UserAddress from the form, the locally stored user and either the edited address or the
 * stored location, then passes it with the fragment itself to the presenter, whose saveAddress
 * runs the server save. On success, onAddressSaved keeps the address locally, shows a toast and
 * pops the back stack. The presenter is attached in onViewCreated and detached in onDestroyView,
 * but destroyed only in onDestroy, so it lives across view recreation. editedAddress must be set
 * before onViewCreated for the form to open filled.
 */
package com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.activeandroid.query.Select
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentCartDeliverToBinding
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.util.LocationPreference

/** The deliver-to form: a new address at the user's location, saved on the server and locally. */
class CartDeliverToFragment : Fragment(), CartDeliveryToAddressView {

    lateinit var binding: FragmentCartDeliverToBinding

    val presenter = CartDeliveryToAddressPresenter()

    /** A saved address to edit; the form opens filled with it and keeps its id. */
    var editedAddress: UserAddress? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCartDeliverToBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the save button is wired, so a click always reaches an attached
        // presenter.
        presenter.attachView(this)
        binding.btnSaveAddress.setOnClickListener { saveAddress() }
        // Only title, address and phone are shown; the edited address's coordinates and id are
        // read again at save time.
        editedAddress?.let {
            binding.etAddressTitle.setText(it.addressTitle)
            binding.etAddress.setText(it.address1)
            binding.etPhone.setText(it.phone1)
        }
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    private fun saveAddress() {
        val user = Select().from(UserInfo::class.java).executeSingle<UserInfo>()
        val address = UserAddress()
        // 0 marks a new address; an edited one keeps its id, so the server updates it.
        address.addressId = editedAddress?.addressId ?: 0
        // With no stored user, userId is 0 and the names stay null.
        address.userId = user?.userId ?: 0
        address.firstName = user?.firstName
        address.lastName = user?.lastName
        address.addressTitle = binding.etAddressTitle.text.toString()
        address.address1 = binding.etAddress.text.toString()
        address.phone1 = binding.etPhone.text.toString()
        // The edited address's coordinates win; otherwise the stored string is parsed, e.g. "27.7"
        // gives 27.7, while null or "abc" gives 0.0.
        address.locationLat = editedAddress?.locationLat ?: LocationPreference.latitude?.toDoubleOrNull() ?: 0.0
        address.locationLng = editedAddress?.locationLng ?: LocationPreference.longitude?.toDoubleOrNull() ?: 0.0
        // The spinner is shown here, before the request starts.
        showLoading()
        presenter.saveAddress(address, this)
    }

    /** The server saved the address: it is kept locally and the form closes. */
    fun onAddressSaved(address: UserAddress) {
        // Written locally only after the server has accepted it.
        address.save()
        Toast.makeText(requireContext(), R.string.address_saved, Toast.LENGTH_SHORT).show()
        parentFragmentManager.popBackStack()
    }

    override fun showError(message: String?) {
        binding.tvError.text = message
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }
}
