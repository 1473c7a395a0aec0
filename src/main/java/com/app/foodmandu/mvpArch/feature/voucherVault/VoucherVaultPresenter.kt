/*
 * Voucher presenter. Listing runs through an ActionCallback with the page number and size, and
 * voucherListRequest maps a token to the repository call. addVoucher instead subscribes directly
 * and reports to the view it was given.
 */
package com.app.foodmandu.mvpArch.feature.voucherVault

import app.callback.ActionCallback
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.voucher.AddVoucherRequest
import com.app.foodmandu.mvpArch.feature.repository.VoucherVaultRepository
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver

/** The user's voucher vault: a page of it, and adding a code to it. */
class VoucherVaultPresenter : BasePresenter() {

    @JvmField
    val repository = VoucherVaultRepository()

    /** Loads the page [pageNo] of [pageSize] vouchers. */
    fun getVoucherVaultList(pageNo: Int, pageSize: Int) = runAction(ActionCallback(this, 14, pageNo, pageSize))

    /** The token → the request of [getVoucherVaultList]. */
    fun voucherListRequest(token: String, pageNo: Int?, pageSize: Int?): Single<Any?> =
        repository.getVoucherVaultList(token, pageNo, pageSize, compositeDisposable)

    fun addVoucher(code: String) = ifViewAttached { view ->
        val vaultView = view as VoucherVaultView
        // The callbacks use the view passed in at call time; the progress opened here is closed on
        // both success and failure.
        vaultView.showProgress()
        // If applySchedulers yields null, let skips the request and nothing is subscribed.
        createSingle().flatMap { repository.addVoucher(it, AddVoucherRequest(code), compositeDisposable) }.applySchedulers()?.let { single ->
            val observer = ConsumerSingleObserver<Any?>({
                vaultView.hideProgress()
                // A null response passes a null message, which the activity shows as no toast.
                vaultView.onVoucherAdded((it as GeneralSuccessResponse?)?.message)
            }, {
                vaultView.hideProgress()
                vaultView.showErrorMessage(it.message)
            })
            single.subscribe(observer)
            compositeDisposable?.add(observer)
        }
    }
}
