/*
 * Groups the repositories that the main screen's requests use. getStoreConfig forwards the token
 * and the caller's disposables to the app-info repository and returns its Single typed as Any, so
 * consumers get the result untyped.
 */
package com.app.foodmandu.feature.bottomNav

import com.app.foodmandu.feature.shared.repository.HomeRepository
import com.app.foodmandu.mvpArch.feature.repository.AppInfoRepository
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** The main screen's requests: the store config, the click log and the push token. */
class MainActivityInteractor {

    @JvmField
    val repository = HomeRepository()

    @JvmField
    val homePageLayoutRepository = HomePageLayoutRepository()

    @JvmField
    val appInfoRepository = AppInfoRepository()

    /** The app config, whose store section configures the store tab. */
    fun getStoreConfig(token: String, disposables: CompositeDisposable?): Single<Any> =
        appInfoRepository.getAppInfo(token, disposables)
}
