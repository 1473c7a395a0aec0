package com.app.foodmandu.mvpArch.feature.repository

import app.api.PaymentConfigSubscriber
import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.feature.shared.repository.responseSingle
import com.app.foodmandu.model.checkout.CheckoutOrderRequest
import com.app.foodmandu.model.voucher.AddVoucherRequest
import com.app.foodmandu.util.extensions.toRequestBody
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** Confirming a checkout: the vouchers to apply, the payment gateways' request data, the order itself. */
class CartConfirmRepository : BaseRepository() {

    /** The user's active vouchers for the vendor. */
    fun getVoucherVaultList(token: String, vendorId: Int?, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, vendorId, disposables, 17))

    /** Adds a voucher to the user's vault. */
    fun addVoucher(token: String, request: AddVoucherRequest, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.addVoucher(token, request.toRequestBody()), disposables)

    /** Places the order. */
    fun checkoutOrders(token: String, request: CheckoutOrderRequest, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, request, disposables, 16))

    /**
     * The request data of one payment gateway for the cart and amount: kind 0 IMEPay, 1 CyberSource,
     * 2 NabilPay, 3 eSewa, 4 ConnectIPS, any other FonePay.
     */
    fun getPaymentRequest(kind: Int, cartId: String?, addressId: Int?, amount: Double?, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(PaymentConfigSubscriber(this, cartId, addressId, amount, disposables, kind))

    /** What the server knows of a payment: its message. */
    fun getPaymentStatus(token: String, transactionId: String, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.getPaymentStatus(token, transactionId), disposables)
}
