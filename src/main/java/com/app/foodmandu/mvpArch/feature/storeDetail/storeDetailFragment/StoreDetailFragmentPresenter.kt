/*
 * Drives the classic store fragment by passing dispatch objects to ifViewAttached, so every
 * request is skipped while no view is attached.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.content.Context
import app.mvp.dispatch.ActionDispatcher
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreCartInteractor
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailInteractor
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailLoadAction

/** The store fragment: the store, its products by query, the app info and the cart. */
class StoreDetailFragmentPresenter : BasePresenter() {

    @JvmField
    var interactor: StoreDetailInteractor? = StoreDetailInteractor()

    /**
     * The cart interactor reads storeId through a lambda, so it always sees the value getStore
     * last set.
     */
    @JvmField
    val cartInteractor = StoreCartInteractor(this) { storeId }

    @JvmField
    var isUpdateDialogShown = false

    @JvmField
    var storeId: Int? = null

    fun getStore(id: String) {
        // A non-numeric id gives a null storeId, while the raw string still goes to the store
        // request.
        storeId = id.toIntOrNull()
        ifViewAttached(ActionDispatcher(this, id, 10))
    }

    fun getAppInfo(context: Context) {
        ifViewAttached(ActionDispatcher(this, context, 9))
    }

    fun searchProducts(query: String, filters: ArrayList<*>, toggle: Boolean) {
        ifViewAttached(StoreDetailLoadAction(this, storeId, query, filters, toggle, 3))
    }

    /** The server's delivery schedule, shown on the store. */
    fun parseDeliverySchedule(deliverySchedule: Any) {
        // The schedule becomes text through toString, whatever its type.
        ifViewAttached { (it as StoreDetailFragmentView).showDeliverySchedule(deliverySchedule.toString()) }
    }
}
