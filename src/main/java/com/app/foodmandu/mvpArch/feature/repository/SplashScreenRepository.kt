/*
 * Serves the splash screen's requests. guestLogin is a lazy Single backed by ApiCallSubscriber
 * kind 1, given the client_credentials grant and the device id. getHomeCategories wraps the
 * categories call by hand, in the same pattern as AccountRepository.logout.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.api.ApiCallSubscriber
import com.app.foodmandu.apiInterface.ApiClient
import com.app.foodmandu.apiInterface.FoodmanduApiInterface
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.HomeCategory
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate
import retrofit2.Response

/** The splash screen's requests: the guest token and the home categories. */
class SplashScreenRepository : BaseRepository() {

    /** The OAuth API that hands out the guest token. */
    @JvmField
    var mLoginApiInterface: FoodmanduApiInterface? = ApiClient.api

    /** A guest token for this device. */
    fun guestLogin(deviceId: String, disposables: CompositeDisposable?): Single<Any> =
        SingleCreate(ApiCallSubscriber(this, "client_credentials", deviceId, disposables, 1))

    fun getHomeCategories(token: String?, disposables: CompositeDisposable?): Single<List<HomeCategory>> =
        Single.create { emitter ->
            val request = apiInterface?.getHomeCategories(token) ?: return@create
            val disposable = request.subscribe({ response: Response<List<HomeCategory>> ->
                val body = response.body()
                // A successful response with a body emits the list. A failed status or a null body
                // becomes an error from createError; for example, a 500 with body text gives an
                // error built from 500 and that text.
                if (response.isSuccessful && body != null) emitter.onSuccess(body)
                else emitter.onError(createError(response.code(), response.errorBody()?.string()))
            }, { emitter.onError(Throwable(it.localizedMessage)) })
            // Adding the call to the composite lets the caller cancel it; a null composite leaves
            // it untracked.
            disposables?.add(disposable)
        }
}
