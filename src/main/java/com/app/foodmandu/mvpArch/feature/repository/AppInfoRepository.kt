/*
 * Returns a Single whose work is SingleTask kind 0 with the token and disposables; nothing is
 * requested until it is subscribed.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.api.SingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The app's configuration (version, store config, contacts). */
class AppInfoRepository : BaseRepository() {

    fun getAppInfo(token: String, disposables: CompositeDisposable?): Single<Any> =
        SingleCreate(SingleTask(this, 0, token, disposables))
}
