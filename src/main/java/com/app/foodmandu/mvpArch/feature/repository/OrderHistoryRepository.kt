package com.app.foodmandu.mvpArch.feature.repository

import app.welvezo.ReactiveTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.feature.shared.repository.responseSingle
import com.app.foodmandu.util.extensions.toRequestBody
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The user's past orders, their bookmarks, and the favourite mark on an order's vendor. */
class OrderHistoryRepository : BaseRepository() {

    /** [vendorId] null lists every order. */
    fun getOrderHistory(token: String, vendorId: Int?, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(apiInterface?.getOrderHistory(token, vendorId), disposables)

    /** [bookmark] is "true" to bookmark the order, "false" to take the bookmark off. */
    fun doOrderBookmark(token: String, bookmark: String, orderId: String, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ReactiveTask(this, token, bookmark, orderId, disposables, 9))

    /** [action] is "Add" or "Remove". */
    fun updateFavourite(token: String, vendorId: String?, action: String, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(apiInterface?.updateUserFavorite(token, mapOf("VendorId" to vendorId, "action" to action).toRequestBody()), disposables)
}
