package com.app.foodmandu.mvpArch.feature.favourites

import io.reactivex.SingleSource

/** The token → the favourite-vendors request of [presenter]. */
class FavouritesSourceMapper(private val presenter: FavouritesPresenter) {

    fun invoke(value: Any): SingleSource<Any?> =
        presenter.repository.getFavouriteVendors(value as String, presenter.compositeDisposable)
}
