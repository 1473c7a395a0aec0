package com.app.foodmandu.mvpArch.feature.repository

import com.app.foodmandu.feature.shared.base.BaseRepository

/** A vendor's ratings (ApiCallSubscriber kind 3) and the user's rating of it. */
class VendorRatingRepository : BaseRepository()
