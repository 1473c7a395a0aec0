package com.app.foodmandu.mvpArch.feature.favourites

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.repository.FavouritesRepository
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailDispatcher
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver

class FavouritesPresenter : BasePresenter() {

    @JvmField
    val repository = FavouritesRepository()

    @Suppress("UNCHECKED_CAST")
    fun getFavourites() {
        ifViewAttached { it as FavouritesView; it.showLoading() }
        val single = applySchedulers(createSingle().flatMap(StoreDetailDispatcher(FavouritesSourceMapper(this), 24)))
        val observer = ConsumerSingleObserver<Any>(
            { result -> ifViewAttached { (it as FavouritesView).showFavourites(result as List<HomeSubCategoryDTO>?) } },
            { error -> ifViewAttached { (it as FavouritesView).showError(error.localizedMessage) } })
        single?.subscribe(observer)
        compositeDisposable?.add(observer)
    }
}
