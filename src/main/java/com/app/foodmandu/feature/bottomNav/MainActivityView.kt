/*
 * MainActivity implements these callbacks: showErrorState changes only the store title, while
 * showError hides the spinner and shows a toast.
 */
package com.app.foodmandu.feature.bottomNav

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.model.StoreConfig

/** The main screen: the store tab's config and the notifications badge. */
interface MainActivityView : BaseView {

    fun showStoreConfig(storeConfig: StoreConfig)

    fun showErrorState()

    fun showNotifications(response: NotificationResponse)

    fun showError(message: String?)
}
