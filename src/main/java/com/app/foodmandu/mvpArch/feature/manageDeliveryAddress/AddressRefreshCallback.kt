package com.app.foodmandu.mvpArch.feature.manageDeliveryAddress

import androidx.fragment.app.FragmentActivity

/**
 * ManageDeliveryAddressFragment.getHomePageData's callback: once the addresses are refreshed the
 * stored ones are listed; a failure is shown.
 */
class AddressRefreshCallback(private val fragment: ManageDeliveryAddressFragment) {

    fun onDataLoaded(activity: FragmentActivity, addresses: Any?) {
        if (!activity.isFinishing) fragment.presenter.loadStoredAddresses()
    }

    fun onFailed(error: Throwable) = fragment.showError(error.localizedMessage)
}
