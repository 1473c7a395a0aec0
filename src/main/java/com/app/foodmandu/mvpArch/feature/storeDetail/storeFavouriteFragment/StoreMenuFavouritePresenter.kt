package com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment

import com.app.foodmandu.feature.shared.base.BasePresenter

/** The Favourites tab of a store's menu; its requests run through ActionSingleTask kind 1. */
class StoreMenuFavouritePresenter : BasePresenter()
