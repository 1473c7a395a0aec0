/*
 * Drives the revamp store screen, and every public method acts only while a view is attached. Some
 * methods hand a dispatch object to ifViewAttached. The filter, cart-refresh and cart-update
 * methods build the Rx chain inline, all in one shape: createSingle yields a token, a flatMap
 * turns the token into a repository request, and the Single is wrapped by applySchedulers. The
 * observer is then subscribed and kept in compositeDisposable. storeId is written by
 * loadStoreDetail and read by every later request, so that call must come first.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.restaurant.storeProduct.StoreFilterResponse
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryViewAction
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

/** The revamp store screen: the store, filtered products, pages, favourites and the cart. */
class StoreDetailRevampPresenter : BasePresenter() {

    /**
     * Nullable and replaceable; the inline chains start no request, or yield nothing, when it is
     * null.
     */
    @JvmField
    var interactor: StoreDetailInteractor? = StoreDetailInteractor()

    /**
     * Null until loadStoreDetail runs; the filter, product, page and cart requests all read it
     * from here.
     */
    @JvmField
    var storeId: Int? = null

    fun loadStoreDetail(storeId: Int?) {
        this.storeId = storeId
        ifViewAttached(StoreDetailDispatcher(this, 0))
    }

    /** What the filter sheet offers: sorts, brands and the toggle. */
    fun loadFilterOptions() = ifViewAttached { view ->
        view as StoreDetailRevampView
        // Without an interactor no request starts, and the view gets neither options nor an error.
        val repository = interactor?.repository ?: return@ifViewAttached
        // applySchedulers may return null, and then nothing is subscribed.
        applySchedulers(createSingle().flatMap { token -> repository.getStoreFilters(token, storeId, compositeDisposable) })?.let { single ->
            val observer = ConsumerSingleObserver<Any?>({ view.showFilterOptions(it as StoreFilterResponse) }, StoreDetailDispatcher(StoreDetailAction(view, 4), 17))
            single.subscribe(observer)
            // A null compositeDisposable leaves the running subscription untracked.
            compositeDisposable?.add(observer)
        }
    }

    fun getProducts(query: String, filters: ArrayList<*>?, toggle: Boolean) {
        // A null filter list becomes an empty one, so the load always gets a list.
        ifViewAttached(StoreDetailLoadAction(this, storeId, query, filters ?: ArrayList<Any>(), toggle, 1))
    }

    fun loadPage(page: Int, count: Int, showProgress: Boolean) {
        ifViewAttached(StoreDetailLoadAction(showProgress, this, storeId, page, count, 2))
    }

    fun updateFavourite(item: FavouriteItem, add: Boolean) {
        ifViewAttached(OrderHistoryViewAction(this, item, add, 1))
    }

    fun refreshCart() = ifViewAttached { view ->
        view as StoreDetailRevampView
        // The token-to-cart step is a StoreDetailStreamMapper, and success goes to
        // StoreDetailSuccessHandler kind 0, which passes the cart to onCartLoaded.
        applySchedulers(SingleFlatMap(createSingle(), StoreDetailDispatcher(StoreDetailStreamMapper(this), 13)))?.let { single ->
            val observer = ConsumerSingleObserver(StoreDetailDispatcher(StoreDetailSuccessHandler(view, 0), 16), StoreDetailDispatcher(StoreDetailAction(view, 4), 17))
            single.subscribe(observer)
            compositeDisposable?.add(observer)
        }
    }

    fun updateCart(cart: FoodCart) = ifViewAttached { view ->
        view as StoreDetailRevampView
        // The mapper carries the cart to save; success uses handler kind 1, so the view only hears
        // onCartUpdated and never sees the response.
        applySchedulers(SingleFlatMap(createSingle(), StoreDetailDispatcher(StoreDetailMapper(this, cart), 15)))?.let { single ->
            val observer = ConsumerSingleObserver(StoreDetailDispatcher(StoreDetailSuccessHandler(view, 1), 16), StoreDetailDispatcher(StoreDetailAction(view, 4), 26))
            single.subscribe(observer)
            compositeDisposable?.add(observer)
        }
    }
}
