/*
 * Both calls return cold Singles built from callback objects, so nothing is sent until a caller
 * subscribes. The token and the request may both be null.
 */
package com.app.foodmandu.feature.shared.repository

import app.callback.ActionCallback
import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.deleteAccount.DeleteAccountRequest
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The delete-account requests: the form (note and reasons) and the deletion itself. */
class DeleteAccountRepository : BaseRepository() {

    /**
     * Typed Single<Any> rather than Single<Any?>, unlike the other repositories.
     */
    fun getDeleteForm(token: String?, disposables: CompositeDisposable?): Single<Any> =
        SingleCreate(ActionCallback(this, 2, token, disposables))

    fun deleteAccount(token: String?, request: DeleteAccountRequest?, disposables: CompositeDisposable?): Single<Any> =
        SingleCreate(ActionSingleTask(this, token, request, disposables, 3))
}
