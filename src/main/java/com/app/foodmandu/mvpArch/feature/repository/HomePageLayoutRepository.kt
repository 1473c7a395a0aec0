/*
 * Lazy Singles for the home layout (SingleTask kind 1) and for push-token registration
 * (ActionSingleTask kind 21). Each takes the caller's composite, so the request can be disposed
 * with it.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.api.SingleTask
import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.mvpArch.feature.shared.model.RegisterToken
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The home page layout (saved locally as it arrives) and the push-token registration. */
class HomePageLayoutRepository : BaseRepository() {

    /**
     * PreferredLocationPresenter.homeRequest calls this with its own composite.
     */
    fun getHomePageLayout(token: String, disposables: CompositeDisposable?): Single<Any> =
        SingleCreate(SingleTask(this, 1, token, disposables))

    fun registerPushToken(token: String, registerToken: RegisterToken, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, registerToken, disposables, 21))
}
