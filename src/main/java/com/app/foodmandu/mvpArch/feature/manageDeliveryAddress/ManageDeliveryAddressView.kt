package com.app.foodmandu.mvpArch.feature.manageDeliveryAddress

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.UserAddress

/** The saved delivery addresses of the user. */
interface ManageDeliveryAddressView : BaseView {

    fun showAddresses(addresses: List<UserAddress>)

    fun onAddressDeleted()

    fun showError(message: String?)
}
