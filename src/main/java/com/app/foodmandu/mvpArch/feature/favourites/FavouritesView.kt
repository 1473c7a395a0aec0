package com.app.foodmandu.mvpArch.feature.favourites

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.HomeSubCategoryDTO

/** The user's favourite vendors. */
interface FavouritesView : BaseView {
    fun showFavourites(vendors: List<HomeSubCategoryDTO>?)
    fun showError(message: String?)
}
