/*
 * Packs three callback roles into one object. As a Mosby view action, run casts the attached view
 * and the two captured values according to kind, builds an Rx Single from the presenter's
 * prepareRequest, chains a kind-specific flatMap step and subscribes success and error consumers.
 * As a SingleOnSubscribe, subscribe requests the city list through a DirectionMapRepository and
 * hands the outcome to handlers that hold the emitter, while onClick uses the clicked index to
 * forward, dial or show a message. Which of first and second holds which type depends on kind, so
 * an instance whose kind does not match its captured values fails with a ClassCastException only
 * when the callback runs.
 */
package app.mvp.dispatch

import actions.PresenterActionWrapper
import address.ViewErrorHandler
import app.login.LoginRxAdapter
import app.callback.ArgsSource
import app.deleteaccount.DeleteAccountLambda
import app.api.KoinModuleLambda
import cartdialog.DialogViewBinder
import app.api.DirectionResponseHandler
import app.api.ErrorEmitterHandler
import app.api.ConsumerAdapter
import functions.ErrorMapper
import app.viewcallback.ViewCallbackWrapper
import app.dispatch.LambdaDispatcher
import app.mainactivity.lambdas.CallbackDispatcher
import app.mainactivity.lambdas.LogFunction
import app.mainactivity.lambdas.MainActivityViewFunction
import app.mainactivity.lambdas.PresenterStepFunction
import app.mainactivity.lambdas.PresenterTokenFunction
import notification.EmitterErrorHandler
import notification.NotificationFunction
import request.EmitterHandler
import app.restaurant.FunctionWrapper
import app.restaurant.ViewActionWrapper
import shoppingcart.CartViewBinder

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri

import com.app.foodmandu.apiInterface.FoodmanduApiInterface
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.feature.bottomNav.MainActivityPresenter
import com.app.foodmandu.feature.bottomNav.MainActivityView
import com.app.foodmandu.feature.bottomNav.home.HomePresenter
import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.model.listener.OnViewClickListener
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressView
import com.app.foodmandu.mvpArch.feature.notification.NotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.NotificationView
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationView
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationView
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationView
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationView
import com.app.foodmandu.mvpArch.feature.repository.DirectionMapRepository
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailView
import com.app.foodmandu.mvpArch.feature.shared.model.RegisterToken
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartPresenter
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartView
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogPresenter
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogView
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentErrorHandler
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentHandler
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentMapper
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentViewConsumer
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentView
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentView
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampPresenterBinder
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.SearchConsumer
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.SearchViewBinder
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchPresenter
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchView
import com.app.foodmandu.util.DialogUtils
import com.app.foodmandu.util.extensions.nullableSingle
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver

import java.util.ArrayList

/**
 * Shared callback whose behaviour is selected by [kind]; [first] and [second] hold the captured values.
 */
class ActionDispatcher(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) :
    MvpBasePresenter.ViewAction<MvpView>, OnViewClickListener, SingleOnSubscribe<Any?> {

    /**
     * Every branch follows one pattern: cast mvpView to the view type the kind expects, take the
     * presenter from first (from second for kind 25), pass prepareRequest through nullableSingle
     * and, when that is not null, flatMap it with a wrapped step and subscribe a
     * ConsumerSingleObserver whose first consumer receives the success value and second receives
     * the error. When nullableSingle gives null, no request is made and neither consumer runs.
     */
    override fun run(mvpView: MvpView) {
        // kind is matched exactly; any value not listed, negative ones included, reaches the else
        // branch. For example kinds 13 and 14, which onClick handles, would land in the
        // shopping-cart dialog case here.
        when (kind) {
            26 -> {
                val view = mvpView as HomeView
                val homePresenter = first as HomePresenter
                // second must be a LogAction, handed with the presenter to the flatMap step. The
                // observer is subscribed but not added to homePresenter.compositeDisposable, so
                // clearing that container does not end this request.
                nullableSingle(homePresenter.prepareRequest().flatMap(CallbackDispatcher(PresenterStepFunction(homePresenter, second as LogAction, 4), 27)))?.subscribe(ConsumerSingleObserver(CallbackDispatcher(LogFunction(5), 28), CallbackDispatcher(LogFunction(6), 29)))
            }
            10 -> {
                val view2 = mvpView as StoreDetailFragmentView
                // When canLoad is false the branch does nothing at all. Unlike kind 9, this branch
                // never calls showLoading.
                if (view2.canLoad()) {
                    val storeDetailFragmentPresenter = first as StoreDetailFragmentPresenter
                    // Here second is a String given to the flatMap step together with the
                    // presenter, whereas kinds 9 and 11 take a Context and pass it to the success
                    // consumer instead.
                    nullableSingle(storeDetailFragmentPresenter.prepareRequest().flatMap(FragmentMapper(StoreDetailInvokeFunction(storeDetailFragmentPresenter, second as String, 0), 2)))?.let { single ->
                        val observer = ConsumerSingleObserver(FragmentMapper(FragmentViewConsumer(view2, 0), 3), FragmentMapper(FragmentViewConsumer(view2, 1), 4))
                        single.subscribe(observer)
                        // ConsumerSingleObserver is a Disposable, so adding it after subscribing
                        // lets the presenter cancel the pending request by disposing
                        // compositeDisposable. When compositeDisposable is null, the ?. call skips
                        // the add and the request still runs, just untracked.
                        storeDetailFragmentPresenter.compositeDisposable?.add(observer)
                    }
                }
            }
            11 -> {
                val view3 = mvpView as StoreDetailRevampFragmentView
                // showLoading is called before the Single is built, so it happens even when
                // nullableSingle gives null and no consumer runs afterwards.
                view3.showLoading()
                val storeDetailRevampFragmentPresenter = first as StoreDetailRevampFragmentPresenter
                // second is a Context; it reaches the success consumer together with the
                // presenter, while the error consumer receives only the view.
                nullableSingle(storeDetailRevampFragmentPresenter.prepareRequest().flatMap(FragmentHandler(StoreDetailRevampPresenterBinder(storeDetailRevampFragmentPresenter, 1), 21)))?.let { single ->
                    val observer = ConsumerSingleObserver(FragmentHandler(StoreDetailInvokeFunction(second as Context, storeDetailRevampFragmentPresenter, 6), 22), FragmentHandler(FragmentErrorHandler(view3, 0), 23))
                    single.subscribe(observer)
                    storeDetailRevampFragmentPresenter.compositeDisposable?.add(observer)
                }
            }
            // Same shape as kind 11 but for the StoreDetailFragmentView and
            // StoreDetailFragmentPresenter pair; second is again a Context used by the success
            // consumer.
            9 -> {
                val view4 = mvpView as StoreDetailFragmentView
                view4.showLoading()
                val storeDetailFragmentPresenter2 = first as StoreDetailFragmentPresenter
                nullableSingle(storeDetailFragmentPresenter2.prepareRequest().flatMap(FragmentMapper(StoreDetailRevampPresenterBinder(storeDetailFragmentPresenter2, 0), 5)))?.let { single ->
                    val observer = ConsumerSingleObserver(FragmentMapper(StoreDetailInvokeFunction(second as Context, storeDetailFragmentPresenter2), 6), FragmentMapper(FragmentViewConsumer(view4, 2), 7))
                    single.subscribe(observer)
                    storeDetailFragmentPresenter2.compositeDisposable?.add(observer)
                }
            }
            21 -> {
                val view5 = mvpView as RestaurantDetailView
                // canLoad gates both showLoading and the request, so a view that cannot load is
                // left without a loading state.
                if (view5.canLoad()) {
                    view5.showLoading()
                    val restaurantDetailPresenter = first as RestaurantDetailPresenter
                    // second is a String passed with the presenter to the flatMap step; both
                    // consumers receive view5.
                    nullableSingle(restaurantDetailPresenter.prepareRequest().flatMap(FunctionWrapper(StoreDetailInvokeFunction(restaurantDetailPresenter, second as String, 22), 11)))?.let { single ->
                        val observer = ConsumerSingleObserver(FunctionWrapper(ViewActionWrapper(view5, 7), 12), FunctionWrapper(ViewActionWrapper(view5, 8), 13))
                        single.subscribe(observer)
                        restaurantDetailPresenter.compositeDisposable?.add(observer)
                    }
                }
            }
            5 -> {
                val view6 = mvpView as OffersNotificationView
                val offersNotificationPresenter = first as OffersNotificationPresenter
                // Kinds 5, 4 and 8 share this shape: second is a Context, and the success consumer
                // receives the Context, presenter and view together while the error consumer gets
                // only the view.
                nullableSingle(offersNotificationPresenter.prepareRequest().flatMap(EmitterErrorHandler(PresenterActionWrapper(offersNotificationPresenter, 0), 12)))?.let { single ->
                    val observer = ConsumerSingleObserver(EmitterErrorHandler(ArgsSource(second as Context, 12, offersNotificationPresenter, view6), 7), EmitterErrorHandler(NotificationFunction(view6, 29), 8))
                    single.subscribe(observer)
                    offersNotificationPresenter.compositeDisposable?.add(observer)
                }
            }
            4 -> {
                val view7 = mvpView as GeneralNotificationView
                val generalNotificationPresenter = first as GeneralNotificationPresenter
                // The flatMap step is built from the presenter alone here; second is used only by
                // the success consumer.
                nullableSingle(generalNotificationPresenter.prepareRequest().flatMap(EmitterErrorHandler(NotificationFunction(generalNotificationPresenter, 27), 6)))?.let { single ->
                    val observer = ConsumerSingleObserver(EmitterErrorHandler(ArgsSource(second as Context, 10, generalNotificationPresenter, view7), 1), EmitterErrorHandler(NotificationFunction(view7, 26), 2))
                    single.subscribe(observer)
                    generalNotificationPresenter.compositeDisposable?.add(observer)
                }
            }
            3 -> {
                val view8 = mvpView as AllNotificationView
                val allNotificationPresenter = first as AllNotificationPresenter
                // Same shape as kinds 4 and 5, but the two consumers are wrapped in LoginRxAdapter
                // rather than EmitterErrorHandler.
                nullableSingle(allNotificationPresenter.prepareRequest().flatMap(EmitterErrorHandler(NotificationFunction(allNotificationPresenter, 24), 0)))?.let { single ->
                    val observer = ConsumerSingleObserver(LoginRxAdapter(ArgsSource(second as Context, 8, allNotificationPresenter, view8), 25), LoginRxAdapter(NotificationFunction(view8, 23), 26))
                    single.subscribe(observer)
                    allNotificationPresenter.compositeDisposable?.add(observer)
                }
            }
            12 -> {
                val view9 = mvpView as UniversalSearchView
                // Loading is shown before the request is built.
                view9.showLoading()
                val universalSearchPresenter = first as UniversalSearchPresenter
                // second must be a UniversalSearchActivity, not just any Context, because the
                // success consumer is built from that type.
                nullableSingle(universalSearchPresenter.prepareRequest().flatMap(SearchConsumer(PresenterActionWrapper(universalSearchPresenter, 14), 9)))?.let { single ->
                    val observer = ConsumerSingleObserver(SearchConsumer(StoreDetailInvokeFunction(second as UniversalSearchActivity, universalSearchPresenter, 7), 10), SearchConsumer(SearchViewBinder(view9, 3), 11))
                    single.subscribe(observer)
                    universalSearchPresenter.compositeDisposable?.add(observer)
                }
            }
            8 -> {
                val view10 = mvpView as OrderNotificationView
                val orderNotificationPresenter = first as OrderNotificationPresenter
                // second is a Context; the error consumer is built from the view through
                // PresenterActionWrapper instead of NotificationFunction.
                nullableSingle(orderNotificationPresenter.prepareRequest().flatMap(EmitterErrorHandler(PresenterActionWrapper(orderNotificationPresenter, 3), 18)))?.let { single ->
                    val observer = ConsumerSingleObserver(EmitterErrorHandler(ArgsSource(second as Context, 14, orderNotificationPresenter, view10), 13), EmitterErrorHandler(PresenterActionWrapper(view10, 2), 14))
                    single.subscribe(observer)
                    orderNotificationPresenter.compositeDisposable?.add(observer)
                }
            }
            24 -> {
                val view11 = mvpView as MainActivityView
                val mainActivityPresenter = first as MainActivityPresenter
                // second is a LogAction. As with kind 26, the subscription is not registered in
                // the presenter's compositeDisposable.
                nullableSingle(mainActivityPresenter.prepareRequest().flatMap(CallbackDispatcher(PresenterStepFunction(mainActivityPresenter, second as LogAction, 0), 11)))?.subscribe(ConsumerSingleObserver(CallbackDispatcher(LogFunction(0), 12), CallbackDispatcher(LogFunction(1), 13)))
            }
            25 -> {
                val view12 = mvpView as MainActivityView
                // Kind 25 reverses the usual roles: first holds the token string and second the
                // presenter. The token is paired with the literal platform name android before the
                // request is built.
                val registerToken = RegisterToken(first as String, "android")
                val mainActivityPresenter2 = second as MainActivityPresenter
                // Neither consumer receives the view, so the outcome never touches
                // MainActivityView; the observer is still tracked by the presenter's
                // compositeDisposable.
                nullableSingle(mainActivityPresenter2.prepareRequest().flatMap(CallbackDispatcher(StoreDetailInvokeFunction(mainActivityPresenter2, registerToken, 29), 6)))?.let { single ->
                    val observer = ConsumerSingleObserver(DeleteAccountLambda(KoinModuleLambda(28), 29), CallbackDispatcher(KoinModuleLambda(29), 7))
                    single.subscribe(observer)
                    mainActivityPresenter2.compositeDisposable?.add(observer)
                }
            }
            2 -> {
                val view13 = mvpView as NotificationView
                val notificationPresenter = first as NotificationPresenter
                // second is a LogAction handed to the flatMap step. Like kinds 24 and 26, this
                // subscription is not tracked by any compositeDisposable.
                nullableSingle(notificationPresenter.prepareRequest().flatMap(LoginRxAdapter(EmitterHandler(notificationPresenter, second as LogAction, 22), 24)))?.subscribe(ConsumerSingleObserver(LoginRxAdapter(LambdaDispatcher(13), 19), LoginRxAdapter(LambdaDispatcher(14), 20)))
            }
            28 -> {
                val view14 = mvpView as ShoppingCartView
                val shoppingCartPresenter = first as ShoppingCartPresenter
                // second is a String passed with the presenter to the flatMap step; success and
                // error both go to CartViewBinder over the same view.
                nullableSingle(shoppingCartPresenter.prepareRequest().flatMap(ErrorMapper(PresenterStepFunction(shoppingCartPresenter, second as String, 6), 16)))?.let { single ->
                    val observer = ConsumerSingleObserver(ErrorMapper(CartViewBinder(view14, 0), 11), ErrorMapper(CartViewBinder(view14, 1), 12))
                    single.subscribe(observer)
                    shoppingCartPresenter.compositeDisposable?.add(observer)
                }
            }
            1 -> {
                val view16 = mvpView as ManageDeliveryAddressView
                // Loading is shown before the request, so it happens even when nullableSingle
                // gives null.
                view16.showLoading()
                val manageDeliveryAddressPresenter = first as ManageDeliveryAddressPresenter
                // second is a String passed with the presenter to the flatMap step; both consumers
                // receive view16.
                nullableSingle(manageDeliveryAddressPresenter.prepareRequest().flatMap(LoginRxAdapter(EmitterHandler(manageDeliveryAddressPresenter, second as String, 19), 8)))?.let { single ->
                    val observer = ConsumerSingleObserver(LoginRxAdapter(ViewErrorHandler(view16, 1), 9), LoginRxAdapter(ViewErrorHandler(view16, 2), 10))
                    single.subscribe(observer)
                    manageDeliveryAddressPresenter.compositeDisposable?.add(observer)
                }
            }
            27 -> {
                val view17 = mvpView as HomeView
                val presenterHomePresenter = first as HomePresenter
                // second must be an android.location.Location. Only the success consumer receives
                // the view; the error consumer is a LogFunction with no view.
                nullableSingle(presenterHomePresenter.prepareRequest().flatMap(CallbackDispatcher(PresenterStepFunction(presenterHomePresenter, second as Location, 3), 20)))?.let { single ->
                    val observer = ConsumerSingleObserver(CallbackDispatcher(ViewCallbackWrapper(view17, 1), 21), CallbackDispatcher(LogFunction(3), 22))
                    single.subscribe(observer)
                    presenterHomePresenter.compositeDisposable?.add(observer)
                }
            }
            23 -> {
                val view18 = mvpView as MainActivityView
                val mainActivityPresenter3 = first as MainActivityPresenter
                // The flatMap step takes only the presenter; second, a MainActivity, reaches the
                // success consumer together with the presenter and the view.
                nullableSingle(mainActivityPresenter3.prepareRequest().flatMap(CallbackDispatcher(PresenterTokenFunction(mainActivityPresenter3, 0), 0)))?.let { single ->
                    val observer = ConsumerSingleObserver(CallbackDispatcher(ArgsSource(second as MainActivity, 25, mainActivityPresenter3, view18), 1), CallbackDispatcher(MainActivityViewFunction(view18, 0), 2))
                    single.subscribe(observer)
                    mainActivityPresenter3.compositeDisposable?.add(observer)
                }
            }
            else -> {
                // Reached for every kind not matched above, so second must be a FavouriteItem. A
                // kind meant for another screen fails on this ShoppingCartDialogView cast unless
                // the attached view happens to be of that type.
                val view15 = mvpView as ShoppingCartDialogView
                view15.showLoading()
                val shoppingCartDialogPresenter = first as ShoppingCartDialogPresenter
                nullableSingle(shoppingCartDialogPresenter.prepareRequest().flatMap(ErrorMapper(PresenterStepFunction(shoppingCartDialogPresenter, second as FavouriteItem, 7), 25)))?.let { single ->
                    val observer = ConsumerSingleObserver(ErrorMapper(DialogViewBinder(view15, 2), 26), ErrorMapper(DialogViewBinder(view15, 3), 27))
                    single.subscribe(observer)
                    shoppingCartDialogPresenter.compositeDisposable?.add(observer)
                }
            }
        }
    }

    /**
     * Runs once for each subscription to a Single built from this object. first must be a
     * DirectionMapRepository and second a CompositeDisposable or null; the city list result goes
     * to a handler holding the emitter and repository, and an error goes to a handler holding the
     * emitter.
     */
    override fun subscribe(singleEmitter: SingleEmitter<Any?>) {
        val directionMapRepository = first as DirectionMapRepository
        // apiInterface may be null; the ?. call then passes null to nullableSingle.
        val apiInterface: FoodmanduApiInterface? = directionMapRepository.apiInterface
        // When nullableSingle gives null, no request is made and this method returns without
        // calling singleEmitter.
        nullableSingle(apiInterface?.getCityList())?.let { single ->
            val observer = ConsumerSingleObserver(ConsumerAdapter(DirectionResponseHandler(singleEmitter, directionMapRepository, 0), 25), ConsumerAdapter(ErrorEmitterHandler(singleEmitter, 11), 26))
            single.subscribe(observer)
            // The nullable cast accepts a null second; the request is already subscribed at this
            // point, so a missing container only means it is not tracked.
            val compositeDisposable = second as CompositeDisposable?
            compositeDisposable?.add(observer)
        }
    }

    /**
     * i is used as a list index or forwarded unchanged. The local names are crossed: obj holds
     * second and obj2 holds first.
     */
    override fun onClick(i: Int) {
        val obj = second
        val obj2 = first
        when (kind) {
            13 -> {
                // Kind 13: first is the listener to forward to and second the Dialog. The listener
                // runs before dismiss, so if it throws, the dialog is not dismissed.
                val onViewClickListener = obj2 as OnViewClickListener
                onViewClickListener.onClick(i)
                val dialog = obj as Dialog
                dialog.dismiss()
            }
            14 -> {
                val context = obj2 as Context
                // Kind 14: first is a Context and second a list of phone number strings; i selects
                // one, so list [111, 222] with i = 1 gives tel:222. The intent uses the dial
                // action string, which opens the dialer with the number filled in. An i outside
                // the list throws IndexOutOfBoundsException before any intent is built.
                val intent = Intent("android.intent.action.DIAL").setFlags(268435456).setData(Uri.parse("tel:" + (obj as ArrayList<String>)[i]))
                // startActivity throws ActivityNotFoundException when no app handles the intent,
                // and nothing here catches it.
                context.startActivity(intent)
            }
            else -> {
                // Any other kind: second is the RestaurantDetailActivityK that shows the message
                // and first a list of message strings. i picks the message, with the same index
                // range rule as kind 14.
                DialogUtils.showMessage(obj as RestaurantDetailActivityK, (obj2 as ArrayList<String>)[i])
            }
        }
    }
}
