/*
 * Three order calls returned as Singles. SingleCreate runs its source again for each subscriber,
 * so subscribing twice sends the call twice. The detail and reorder calls share ActionSingleTask
 * with the selectors 5 and 6. The recurring-order stop uses ActionCallback with the selector 4.
 */
package com.app.foodmandu.feature.shared.repository

import app.callback.ActionCallback
import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.CancelOrderRequest
import com.app.foodmandu.mvpArch.feature.reOrder.ReOrderDataClass
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** An order's detail, placing it again, and stopping a recurring order. */
class OrderRepository : BaseRepository() {

    fun getOrderHistoryDetail(token: String, orderId: String, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, orderId, disposables, 5))

    fun postReorder(token: String, data: ReOrderDataClass, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, data, disposables, 6))

    /**
     * Unlike the other two calls it takes no token, only the request carrying the order id and the
     * reason. ActionCallback also takes its selector before the request, not last.
     */
    fun cancelRecurringOrder(request: CancelOrderRequest, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionCallback(this, 4, request, disposables))
}
