/*
 * Wraps a forgot-password request as a Single backed by ActionSingleTask kind 20. The token may be
 * null, and the work starts on subscription.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.forgotPaswordRequest.ForgotPasswordRequest
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

class ForgotPasswordDialogRepository : BaseRepository() {

    fun forgotPassword(token: String?, request: ForgotPasswordRequest, disposables: CompositeDisposable?): Single<Any> =
        SingleCreate(ActionSingleTask(this, token, request, disposables, 20))
}
