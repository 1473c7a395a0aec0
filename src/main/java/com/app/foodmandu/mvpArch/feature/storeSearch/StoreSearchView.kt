package com.app.foodmandu.mvpArch.feature.storeSearch

import com.app.foodmandu.feature.shared.base.BaseView

/** Search inside one store: suggestions while typing, results, favourites from the results. */
interface StoreSearchView : BaseView {
    fun isViewActive(): Boolean
    fun canSearch(): Boolean
    fun showSearchLoading()
    fun showSuggestions(suggestions: List<*>?)
    fun showSearchResults(products: List<*>?)
    fun onFavouriteAdded()
    fun showError(message: String?)
}
