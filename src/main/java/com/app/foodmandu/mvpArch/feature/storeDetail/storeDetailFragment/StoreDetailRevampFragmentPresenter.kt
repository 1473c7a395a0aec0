/*
 * Presenter for the revamp store fragment. It keeps the current store id: `loadStore` sets it, and
 * later product, page and cart requests read it. Every action runs inside `ifViewAttached`, so
 * nothing starts while no view is attached. The store load, the add-to-cart call and the cart
 * refresh each follow the same steps. Each gets a token from `createSingle`, flat-maps it to a
 * repository call and applies schedulers. It then subscribes a `ConsumerSingleObserver` and adds
 * that observer to `compositeDisposable`, so disposing the presenter cancels it. A successful
 * add-to-cart chains straight into `refreshCart`.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.content.Context
import app.mvp.dispatch.ActionDispatcher
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryViewAction
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreCartInteractor
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailInteractor
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailLoadAction
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

/** The revamp store fragment: the store, products by query, page or category, favourites and the cart. */
class StoreDetailRevampFragmentPresenter : BasePresenter() {

    /**
     * Nullable. When it is null, `loadStore` shows loading and then returns without sending a
     * request.
     */
    @JvmField
    var interactor: StoreDetailInteractor? = StoreDetailInteractor()

    /**
     * The lambda reads `storeId` each time it is called, not once here. So the cart always uses
     * the id from the latest `loadStore`, or null before the first one.
     */
    @JvmField
    val cartInteractor = StoreCartInteractor(this) { storeId }

    @JvmField
    var isUpdateDialogShown = false

    /**
     * Null until `loadStore` runs. `searchProducts`, `loadPage` and the cart interactor all read
     * whatever value is here at call time.
     */
    @JvmField
    var storeId: Int? = null

    /**
     * Does nothing if no view is attached.
     */
    fun getAppInfo(context: Context) {
        ifViewAttached(ActionDispatcher(this, context, 11))
    }

    fun loadStore(storeId: Int?, section: StoreScrollNavigationEnum) = ifViewAttached { view ->
        view as StoreDetailRevampFragmentView
        // Stored before the request starts, so later calls use this id even if the load fails.
        this.storeId = storeId
        view.showLoading()
        val repository = interactor?.storeRepository ?: return@ifViewAttached
        // The id goes to the repository as a string, and null stays null. If `applySchedulers`
        // returns null, the `let` is skipped and nothing is subscribed.
        applySchedulers(createSingle().flatMap { token -> repository.getStoreDetail(token, storeId?.toString(), compositeDisposable) })?.let { single ->
            val observer = ConsumerSingleObserver(FragmentHandler(StoreDetailInvokeFunction(view, section, 3), 11), FragmentHandler(FragmentErrorHandler(view, 0), 12))
            // Subscribes first, then registers the observer, so the presenter's disposal cancels a
            // load that is still in flight.
            single.subscribe(observer)
            compositeDisposable?.add(observer)
        }
    }

    fun searchProducts(query: String, filters: ArrayList<*>, toggle: Boolean) {
        // Uses the stored `storeId`, so call `loadStore` first or the query runs with a null id.
        ifViewAttached(StoreDetailLoadAction(this, storeId, query, filters, toggle, 4))
    }

    fun loadPage(page: Int, count: Int, showProgress: Boolean) {
        // Pages the products of the stored `storeId`. `showProgress` is passed through to the
        // action.
        ifViewAttached(StoreDetailLoadAction(showProgress, this, storeId, page, count, 5))
    }

    fun loadCategory(categoryId: Int?, append: Boolean) {
        // Does nothing when no view is attached.
        ifViewAttached(OrderHistoryViewAction(this, categoryId, append, 4))
    }

    fun updateFavourite(item: FavouriteItem, add: Boolean) {
        // `add` tells the action whether to add or remove the favourite.
        ifViewAttached(OrderHistoryViewAction(this, item, add, 3))
    }

    /**
     * Success does not show a result itself; it triggers `refreshCart`, so the view sees the
     * updated cart. A failure goes to the fragment error handler.
     */
    fun addToCart(cart: FoodCart) = ifViewAttached { view ->
        applySchedulers(createSingle().flatMap(FragmentHandler(StoreDetailInvokeFunction(this, cart, 4), 13)))?.let { single ->
            val observer = ConsumerSingleObserver<Any?>(Consumer { refreshCart() }, FragmentHandler(FragmentErrorHandler(view as StoreDetailRevampFragmentView, 10), 17))
            single.subscribe(observer)
            compositeDisposable?.add(observer)
        }
    }

    fun refreshCart() = ifViewAttached { view ->
        view as StoreDetailRevampFragmentView
        // Reads the cart through `cartInteractor`, which supplies the current `storeId` via its
        // lambda.
        applySchedulers(cartInteractor.getShoppingCart())?.let { single ->
            val observer = ConsumerSingleObserver<Any?>(FragmentHandler(FragmentErrorHandler(view, 9), 16), FragmentHandler(FragmentErrorHandler(view, 10), 17))
            single.subscribe(observer)
            compositeDisposable?.add(observer)
        }
    }

    /** The server's delivery schedule, shown on the store. */
    fun parseDeliverySchedule(deliverySchedule: Any) {
        // Whatever object arrives is shown through its `toString()`.
        ifViewAttached { (it as StoreDetailRevampFragmentView).showDeliverySchedule(deliverySchedule.toString()) }
    }
}
