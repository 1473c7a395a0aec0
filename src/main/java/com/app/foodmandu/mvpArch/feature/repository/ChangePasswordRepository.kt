/*
 * Wraps a password change as a Single backed by ActionSingleTask kind 18, given the token, the
 * request and the disposables. The work starts on subscription and repeats on each one.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.changePassword.ChangePasswordRequest
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

class ChangePasswordRepository : BaseRepository() {

    fun changePassword(token: String?, request: ChangePasswordRequest, disposables: CompositeDisposable?): Single<Any> =
        SingleCreate(ActionSingleTask(this, token, request, disposables, 18))
}
