/*
 * Wraps the server logout in an RxJava Single. A successful response with a body succeeds. A
 * failed status or an empty body becomes an error built by createError from the code and error
 * text. A transport failure becomes a Throwable that keeps only its message.
 */
package com.app.foodmandu.mvpArch.feature.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.response.GeneralSuccessResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** The account screen's request: log out on the server. */
class AccountRepository : BaseRepository() {

    fun logout(token: String?, disposables: CompositeDisposable?): Single<GeneralSuccessResponse> =
        Single.create { emitter ->
            val request = apiInterface?.logout(token) ?: return@create
            val disposable = request.subscribe({ response ->
                val body = response.body()
                if (response.isSuccessful && body != null) emitter.onSuccess(body)
                else emitter.onError(createError(response.code(), response.errorBody()?.string()))
            }, { emitter.onError(Throwable(it.localizedMessage)) })
            // Adding the call to the caller's composite lets it be cancelled along with it; with a
            // null composite, it is not tracked.
            disposables?.add(disposable)
        }
}
