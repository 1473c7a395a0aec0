/*
 * Request chains start with createSingle, which reads the token from Prefs each time a chain is
 * subscribed, and they are held in compositeDisposable; destroy clears it so pending requests
 * stop.
 */
package com.app.foodmandu.feature.shared.base

import com.app.foodmandu.util.prefs.Prefs
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/**
 * Every presenter's base: the token source that starts each request chain, and the disposables that
 * hold the requests while the screen lives.
 */
abstract class BasePresenter : MvpBasePresenter<MvpView>() {

    @JvmField
    var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Refers to the same object as compositeDisposable at construction; reassigning either one
     * later does not update the other.
     */
    @JvmField
    var disposables: CompositeDisposable? = compositeDisposable

    /** Emits the stored access token (empty when there is none yet). */
    fun createSingle(): SingleCreate<String> =
        SingleCreate(SingleOnSubscribe { it.onSuccess(Prefs.getString(Prefs.ACCESS_TOKEN, "") ?: "") })

    /**
     * This name and the next four all return a fresh token Single, the same as createSingle.
     */
    fun prepareRequest() = createSingle()

    fun getTokenSingle() = createSingle()

    fun createSourceSingle() = createSingle()

    fun createBaseSingle() = createSingle()

    fun getToken() = createSingle()

    /**
     * The cast is unchecked. The action runs with whatever view is attached, and only if one is.
     */
    @Suppress("UNCHECKED_CAST")
    fun runAction(action: ViewAction<*>) = ifViewAttached(action as ViewAction<MvpView>)

    override fun destroy() {
        // clear, unlike dispose, leaves the container open to new additions.
        compositeDisposable?.clear()
        super.destroy()
    }
}
