/*
 * Methods the universal search callbacks call. Results and search errors carry the store id they
 * were requested for.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.feature.shared.base.BaseView

/** The universal search: food found for a store, the cart, errors. */
interface UniversalSearchView : BaseView {
    fun showFoodResults(storeId: Int?, products: List<*>?)
    fun showSearchError(storeId: Int?, message: String?)
    fun showCart(cart: Any?)
    fun showError(message: String?)
}
