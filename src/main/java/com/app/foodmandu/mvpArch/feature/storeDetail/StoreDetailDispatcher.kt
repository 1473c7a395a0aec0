/*
 * Implements RxJava's Consumer and Function, a Play services OnSuccessListener and an MVP
 * ViewAction in one class, and sends each call to the wrapped target, cast to the type that the
 * kind picks. accept passes values to callbacks, actions, loaders, mappers or error handlers, and
 * apply gets a SingleSource from a mapper, loader or factory. onSuccess always goes to a
 * FavouriteItemMapper. run is used as a view action: it shows loading, chains the presenter's
 * single through another dispatcher and subscribes with StoreDetailAction-backed dispatchers. A
 * kind that does not match the target's real type throws ClassCastException when the call arrives.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import actions.PresenterActionWrapper
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.favourites.FavouritesSourceMapper
import com.app.foodmandu.util.extensions.asSingle
import com.google.android.gms.tasks.OnSuccessListener
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

// kind selects which wrapped callback handles the call
class StoreDetailDispatcher(private val target: Any, private val kind: Int) : Consumer<Any>, Function<Any, SingleSource<Any>>, OnSuccessListener<Any>, MvpBasePresenter.ViewAction<MvpView> {
    override fun accept(value: Any) {
        when (kind) {
            // Several kinds share a target type; here they differ only in which target instance
            // the caller built.
            0, 2, 3, 5, 6 -> (target as StoreDetailCallback).invoke(value)
            9, 10, 17, 20, 23, 26 -> (target as StoreDetailAction).invoke(value)
            12 -> (target as StoreDetailLoader).invoke(value)
            14, 25 -> (target as FavouriteItemMapper).invoke(value)
            16 -> (target as StoreDetailSuccessHandler).invoke(value)
            // Kinds 19 and 22, and any kind not listed, reach the error handler.
            19, 22 -> (target as StoreDetailErrorHandler).invoke(value)
            else -> (target as StoreDetailErrorHandler).invoke(value)
        }
    }

    /**
     * If a target returns something that is not a SingleSource, the cast below throws; the type
     * argument itself is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any> {
        // Kind 29, built by run below, matches no listed case and goes to PresenterActionWrapper.
        return when (kind) {
            1 -> (target as FavouriteItemMapper).invoke(value)
            4 -> (target as PresenterLoader).invoke(value)
            11, 18 -> (target as PageLoader).invoke(value)
            13 -> (target as StoreDetailStreamMapper).invoke(value)
            15 -> (target as StoreDetailMapper).invoke(value)
            21 -> (target as StoreDetailSearchFactory).invoke(value)
            24 -> (target as FavouritesSourceMapper).invoke(value)
            27 -> (target as FavouriteItemMapper).invoke(value)
            else -> (target as PresenterActionWrapper).invoke(value)
        } as SingleSource<Any>
    }

    override fun run(view: MvpView) {
        // This is a smart cast, so any other view type throws ClassCastException.
        view as StoreDetailRevampView
        // Once the view is detached, nothing is shown or subscribed.
        if (view.isViewAttached) {
            view.showLoading()
            val presenter: BasePresenter = target as StoreDetailRevampPresenter
            // The presenter's single is flat-mapped through a PresenterActionWrapper built with
            // 13, so subscribers receive the result of that second step.
            SingleFlatMap(
                presenter.createSingle(),
                StoreDetailDispatcher(PresenterActionWrapper(presenter, 13), 29)
            ).asSingle()?.apply {
                // ConsumerSingleObserver takes a success consumer and then an error consumer. Kind
                // 9, wrapping StoreDetailAction(view, 5), gets results, and kind 10, wrapping
                // StoreDetailAction(view, 0), gets errors.
                val observer = ConsumerSingleObserver(
                    StoreDetailDispatcher(StoreDetailAction(view, 5), 9),
                    StoreDetailDispatcher(StoreDetailAction(view, 0), 10)
                )
                subscribe(observer)
                // The observer is added to the presenter's disposables after subscribing; if
                // disposables is null, the subscription is not tracked there.
                presenter.disposables?.add(observer)
            }
        }
    }

    /**
     * Ignores kind and always treats the target as a FavouriteItemMapper.
     */
    override fun onSuccess(result: Any) {
        (target as FavouriteItemMapper).invoke(result)
    }
}
