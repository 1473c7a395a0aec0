package com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress

import app.callback.ActionCallback
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.mvpArch.feature.repository.AddAddressRepository

class CartDeliveryToAddressPresenter : BasePresenter() {

    @JvmField
    val addAddressRepository = AddAddressRepository()

    /** Saves [address] on the server (added, or updated when it has an id); [fragment] hears of success. */
    fun saveAddress(address: UserAddress, fragment: CartDeliverToFragment) =
        runAction(ActionCallback(address, 15, this, fragment))
}
