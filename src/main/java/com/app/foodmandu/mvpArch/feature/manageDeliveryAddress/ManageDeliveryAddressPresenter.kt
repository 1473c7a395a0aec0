package com.app.foodmandu.mvpArch.feature.manageDeliveryAddress

import androidx.fragment.app.FragmentActivity
import app.callback.ActionCallback
import app.mvp.dispatch.ActionDispatcher
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.mvpArch.feature.repository.ManageDeliveryAddressRepository
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver

class ManageDeliveryAddressPresenter : BasePresenter() {

    @JvmField
    val repository = ManageDeliveryAddressRepository()

    /** Refreshes the stored addresses from the server; [callback] hears the outcome. */
    fun getHomePageData(activity: FragmentActivity, callback: AddressRefreshCallback) =
        runAction(ActionCallback(this, 18, activity, callback))

    /** Shows the addresses stored for the signed-in user. */
    fun loadStoredAddresses() {
        val single = applySchedulers(repository.getStoredUser()) ?: return
        val observer = ConsumerSingleObserver<Any>(
            { user -> ifViewAttached { view -> (view as ManageDeliveryAddressView).showAddresses((user as UserInfo).getUserAddresses().orEmpty()) } },
            { error -> ifViewAttached { view -> (view as ManageDeliveryAddressView).showError(error.localizedMessage) } }
        )
        single.subscribe(observer)
        compositeDisposable?.add(observer)
    }

    fun deleteAddress(addressId: String) = runAction(ActionDispatcher(this, addressId, 1))
}
