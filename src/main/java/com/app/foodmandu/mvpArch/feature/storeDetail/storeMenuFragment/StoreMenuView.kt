/*
 * View contract for the store menu: a page of items, an item added at a row, and errors.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment

import com.app.foodmandu.feature.shared.base.BaseView

/** The store menu: a page of items, an item added to the cart at its row, errors. */
interface StoreMenuView : BaseView {
    fun showMenu(items: List<*>?, pageNo: Int?)
    fun onItemAdded(position: Int?)
    fun showError(message: String?)
}
