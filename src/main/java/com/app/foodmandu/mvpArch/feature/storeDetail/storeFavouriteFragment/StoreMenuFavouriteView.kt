/*
 * View contract for the Favourites tab, giving favourite-change results and error messages.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment

import com.app.foodmandu.feature.shared.base.BaseView

/** The Favourites tab of a store's menu. */
interface StoreMenuFavouriteView : BaseView {

    /**
     * Takes the raw reply, untyped.
     */
    fun onFavouriteUpdated(response: Any?)

    fun showError(message: String?)
}
