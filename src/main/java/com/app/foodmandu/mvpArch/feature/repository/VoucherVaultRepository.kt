/*
 * The voucher vault as lazy Singles: one page through ReactiveTask kind 10, whose page number and
 * size may be null, and adding a code through ApiCallSubscriber kind 4.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.api.ApiCallSubscriber
import app.welvezo.ReactiveTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.voucher.AddVoucherRequest
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The user's voucher vault: one page of it, and adding a code to it. */
class VoucherVaultRepository : BaseRepository() {

    /**
     * Each subscription runs the request again.
     */
    fun getVoucherVaultList(token: String, pageNo: Int?, pageSize: Int?, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ReactiveTask(this, token, pageNo, pageSize, disposables, 10))

    fun addVoucher(token: String, request: AddVoucherRequest, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ApiCallSubscriber(this, token, request, disposables, 4))
}
