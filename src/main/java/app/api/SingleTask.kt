/*
 * Runs one of several request chains, chosen by kind, either as a presenter view action through
 * run or as the body of a Single through subscribe. The fields target, first and second are
 * untyped and cast differently in each branch, so the constructor arguments must match the kind or
 * a ClassCastException is thrown. In run, most branches chain the presenter's prepareRequest into
 * a kind-tagged function and report back to the view. In subscribe, each branch calls one
 * repository API and hands the emitter to the success and error wrappers, which complete the outer
 * Single. Every branch registers its observer in a CompositeDisposable when one is available, so
 * an in-flight request can be disposed later.
 */
package app.api

import app.base.SplashCategoriesFunction
import app.api.SuccessConsumer
import app.welvezo.EmitterConsumer
import app.home.ErrorMapper
import app.home.HomeRequestFunction
import app.mainactivity.lambdas.PresenterStepFunction
import app.callback.args.CapturedArgsFunction
import app.restaurant.FunctionWrapper
import app.restaurant.ViewActionWrapper
import app.splash.SplashStepFunction
import app.splash.ViewErrorWrapper
import app.ui.listeners.ListenerCallback
import com.app.foodmandu.feature.bottomNav.home.HomeFeedCallback
import com.app.foodmandu.feature.bottomNav.home.HomePresenter
import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.login.SocialLoginRequest
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.mvpArch.feature.login.LoginInteractor
import com.app.foodmandu.mvpArch.feature.repository.AppInfoRepository
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository
import com.app.foodmandu.mvpArch.feature.repository.LoginRepository
import com.app.foodmandu.mvpArch.feature.repository.OrderHistoryFilterRepository
import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailView
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenPresenter
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenView
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction
import com.app.foodmandu.util.extensions.applySchedulers
import com.app.foodmandu.util.extensions.toRequestBody
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap
import android.util.Log
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Runs one of several request steps, selected by [kind], as a single source or a view action.
 */
class SingleTask(
    val target: Any?,
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : SingleOnSubscribe<Any>, MvpBasePresenter.ViewAction<MvpView> {

    /**
     * Called with the attached view; view and target are cast per kind. Kinds 6, 8 and 9 have
     * their own branches, and every other value falls into the social login branch.
     */
    override fun run(view: MvpView) {
        when (kind) {
            6 -> {
                val v = view as RestaurantDetailView
                // The string is boxed in a Ref so CapturedArgsFunction receives the same mutable
                // holder by reference rather than a copy of its value.
                var y = Ref.ObjectRef<String>()
                y.element = ""
                // When canMakeRequest is false, nothing happens: no progress is shown and no
                // request is sent.
                if (v.canMakeRequest()) {
                    v.showProgress()
                    val p: BasePresenter = target as RestaurantDetailPresenter
                    // SingleFlatMap subscribes to prepareRequest first and passes its success
                    // value to the wrapped function, so the second step starts only after the
                    // first succeeds; an error from either step reaches the error consumer below.
                    val single = SingleFlatMap(
                        p.prepareRequest(),
                        FunctionWrapper(
                            CapturedArgsFunction(
                                y,
                                p,
                                first as String?,
                                second as String?,
                                10
                            ), 14)
                    ).applySchedulers()
                    // applySchedulers is called on a nullable receiver, so its result is checked;
                    // when it is null, nothing is subscribed or tracked.
                    if (single != null) {
                        // ConsumerSingleObserver takes the success consumer first and the error
                        // consumer second; both wrap the same view.
                        val observer = ConsumerSingleObserver(
                            FunctionWrapper(ViewActionWrapper(v, 9), 15),
                            VoucherConsumer(ViewActionWrapper(v, 10), 28)
                        )
                        single.subscribe(observer)
                        // Tracking the observer lets the presenter dispose the request. Because of
                        // the safe call, a null compositeDisposable leaves it untracked, although
                        // the request still runs.
                        p.compositeDisposable?.add(observer)
                    }
                }
            }
            // Home feed request: first must be a FragmentActivity and second a HomeFeedCallback.
            8 -> {
                val v = view as HomeView
                val p = target as HomePresenter
                val single = SingleFlatMap(
                    p.prepareRequest(),
                    ErrorMapper(
                        HomeRequestFunction(p, 3),
                        8
                    )
                ).applySchedulers()
                if (single != null) {
                    val callback = second as HomeFeedCallback
                    // These are the CallbackDispatcher from app.mainactivity.lambdas, not the
                    // class of the same name in this package.
                    val observer = ConsumerSingleObserver(
                        app.mainactivity.lambdas.CallbackDispatcher(
                            CapturedArgsFunction(
                                p,
                                first as FragmentActivity,
                                v,
                                callback,
                                11
                            ), 15),
                        app.mainactivity.lambdas.CallbackDispatcher(
                            PresenterStepFunction(callback, v, 2), 16)
                    )
                    single.subscribe(observer)
                    p.compositeDisposable?.add(
                        observer
                    )
                }
            }
            // Splash categories request: first must be a BaseMvpActivity and second a
            // HomeCategoriesListener. The listener is given to both the success path and the error
            // path.
            9 -> {
                val v = view as SplashScreenView
                val p = target as SplashScreenPresenter
                val single = SingleFlatMap(
                    p.prepareRequest(),
                    SuccessConsumer(
                        SplashStepFunction(p, 1),
                        13
                    )
                ).applySchedulers()
                if (single != null) {
                    val listener = second as HomeCategoriesHttpService.HomeCategoriesListener
                    val observer = ConsumerSingleObserver(
                        SuccessConsumer(
                            SplashCategoriesFunction(
                                p,
                                27,
                                first as BaseMvpActivity,
                                listener
                            ), 14),
                        SuccessConsumer(
                            ListenerCallback(listener, 12),
                            15)
                    )
                    single.subscribe(observer)
                    p.compositeDisposable?.add(
                        observer
                    )
                }
            }
            else -> {
                // Social login: first must be a SocialLoginRequest and second the SocialLogin
                // passed on to the success handler.
                val v = view as SplashScreenView
                val p = target as SplashScreenPresenter
                val interactor: LoginInteractor = p.loginInteractor
                val disposables = p.compositeDisposable
                val r = first as SocialLoginRequest
                val repo = interactor.loginRepository
                // The arguments are reordered for subscribe kind 2: the request becomes target,
                // the repository becomes first and the presenter's disposables become second. A
                // null loginRepository yields no Single, so no request is made.
                val single = (if (repo != null) SingleCreate(
                    SingleTask(
                        r,
                        2,
                        repo,
                        disposables
                    )
                ) else null).applySchedulers()
                if (single != null) {
                    val observer = ConsumerSingleObserver(
                        SuccessConsumer(
                            PresenterStepFunction(
                                v,
                                second as SocialLogin,
                                10
                            ), 5),
                        SuccessConsumer(
                            ViewErrorWrapper(v, 0), 6)
                    )
                    // Subscribing here triggers SingleCreate, which calls subscribe on the nested
                    // SingleTask with a fresh emitter.
                    single.subscribe(observer)
                    p.compositeDisposable?.add(
                        observer
                    )
                }
            }
        }
    }

    /**
     * Runs once for each subscription to the wrapping SingleCreate. Here first is the string
     * argument for the API call, and second is an optional CompositeDisposable for the inner
     * subscription. The emitter is settled only by the wrapped consumers, never directly in this
     * method.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            0 -> {
                val r: BaseRepository = target as AppInfoRepository
                val api = r.apiInterface
                // A null apiInterface makes the Single null through the safe call, so the request
                // is skipped.
                val single = (api?.getAppInfo(first as String)
                ).applySchedulers()
                if (single != null) {
                    // Success goes through ConsumerAdapter tag 1 to StoreDetailInvokeFunction, and
                    // errors go through tag 2 to EmitterConsumer.
                    val observer = ConsumerSingleObserver(
                        ConsumerAdapter(
                            StoreDetailInvokeFunction(
                                emitter,
                                r,
                                11
                            ), 1),
                        ConsumerAdapter(
                            EmitterConsumer(emitter, 29), 2)
                    )
                    // The observer is added only after subscribe; a null second leaves the inner
                    // request untracked.
                    single.subscribe(observer)
                    (second as CompositeDisposable?)?.add(
                        observer
                    )
                }
            }
            1 -> {
                val r = target as HomePageLayoutRepository
                val api = r.apiInterface
                val single = (api?.getHomePageLayout(first as String)
                ).applySchedulers()
                if (single != null) {
                    // In this package's CallbackDispatcher, kind 3 routes the response to
                    // SaveStepFunction and kind 4 casts it to Throwable for ErrorEmitterHandler.
                    val observer = ConsumerSingleObserver(
                        CallbackDispatcher(
                            SaveStepFunction(
                                emitter,
                                r,
                                0
                            ), 3),
                        CallbackDispatcher(
                            ErrorEmitterHandler(emitter, 15), 4)
                    )
                    single.subscribe(observer)
                    (second as CompositeDisposable?)?.add(
                        observer
                    )
                }
            }
            2 -> {
                val r = target as SocialLoginRequest
                // This is logged at error level on every attempt, before the request body is
                // built.
                Log.e("SocialLoginRequest", "Sending social login request")
                val repo = first as LoginRepository
                val api = repo.apiInterface
                // The request body comes from toRequestBody on the SocialLoginRequest.
                val single = (api?.socialLogin(
                    (""),
                    r.toRequestBody()
                )
                ).applySchedulers()
                if (single != null) {
                    // Kind 7 routes the response to SocialLoginResultFunction, and kind 8 routes
                    // the Throwable to ErrorEmitterHandler.
                    val observer = ConsumerSingleObserver(
                        CallbackDispatcher(
                            SocialLoginResultFunction(
                                emitter,
                                repo,
                                0
                            ), 7),
                        CallbackDispatcher(
                            ErrorEmitterHandler(emitter, 17), 8)
                    )
                    single.subscribe(observer)
                    (second as CompositeDisposable?)?.add(
                        observer
                    )
                }
            }
            3 -> {
                val r: BaseRepository = target as OrderHistoryFilterRepository
                val api = r.apiInterface
                val single = (api?.getPreviouslyOrderVendorList(
                    first as String
                )
                ).applySchedulers()
                if (single != null) {
                    // Kind 15 routes the response to StoreDetailInvokeFunction, and kind 16 routes
                    // the Throwable to ErrorEmitterHandler. The repository is typed as
                    // BaseRepository, so only the base members are used here.
                    val observer = ConsumerSingleObserver(
                        CallbackDispatcher(
                            StoreDetailInvokeFunction(
                                emitter,
                                r,
                                17
                            ), 15),
                        CallbackDispatcher(
                            ErrorEmitterHandler(emitter, 20), 16)
                    )
                    single.subscribe(observer)
                    (second as CompositeDisposable?)?.add(
                        observer
                    )
                }
            }
            else -> {
                // Profile fetch: target must be an UpdateProfileRepository.
                val r = target as UpdateProfileRepository
                val api = r.apiInterface
                // A null api is checked explicitly here instead of with a safe call; in that case
                // nothing is subscribed.
                if (api != null) {
                    // Unlike the other branches, this Single is subscribed without
                    // applySchedulers.
                    val single: Single<Response<UserInfoResponse>>? = api.getProfile( (first as String))
                    if (single != null) {
                        // UpdateProfileResultHandler receives both the repository and the emitter,
                        // and VoucherErrorHandler receives the emitter, so these two handlers
                        // settle the outer Single.
                        val observer = ConsumerSingleObserver(
                            VoucherConsumer(
                                UpdateProfileResultHandler(
                                    r,
                                    emitter
                                ), 15),
                            VoucherConsumer(
                                VoucherErrorHandler(
                                    emitter,
                                    4
                                ), 16)
                        )
                        // As in the other branches, the observer is tracked only when second is a
                        // non-null CompositeDisposable.
                        single.subscribe(observer)
                        (second as CompositeDisposable?)?.add(
                            observer
                        )
                    }
                }
            }
        }
    }
}
