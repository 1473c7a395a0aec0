/*
 * Routes one stored request to the right feature flow, with the branch chosen by the integer kind
 * fixed at construction. The object plays three roles. As a presenter view action, run usually
 * takes the presenter's createSingle, flat-maps it into a feature request, applies schedulers, and
 * subscribes success and error consumers that update the view or a callback. As a
 * SingleOnSubscribe, subscribe calls one API method on a repository and passes its result to the
 * emitter. As an access-token listener, it either fails the stored HTTP handler or sends the
 * request. Each subscription's observer goes into a CompositeDisposable when that field is
 * non-null.
 */
package app.callback;

import app.account.AccountAction;
import app.account.AccountRxAdapter;
import app.address.AddressAction;
import app.cart.CartViewAction;
import app.cartcheckout.CartMapper;
import app.cartcheckout.PresenterSource;
import app.cartcheckout.CheckoutErrorConsumer;
import app.cartcheckout.CheckoutRequestMapper;
import app.cartcheckout.CheckoutMapper;
import app.cartcheckout.CheckoutErrorHandler;
import app.cartcheckout.ViewTextConsumer;
import app.category.CategoryAction;
import app.hostsearch.HostViewAction;
import app.listing.ListingRxAdapter;
import app.logging.ErrorSink;
import app.login.LoginRxAdapter;
import app.loginview.ViewRetryMapper;
import app.rating.RatingViewAction;
import app.welvezo.ContextSingleSource;
import app.welvezo.EmitterConsumer;
import app.welvezo.EmitterErrorWrapper;
import app.welvezo.EmitterSuccessCallback;
import app.welvezo.EmitterResponseCallback;
import app.welvezo.OrderEmitterCallback;
import app.welvezo.RxTaskBridge;
import app.welvezo.ConsumerAdapter;
import app.api.SingleTask;
import app.store.StoreErrorAction;
import app.storesearch.FavouriteMapper;
import app.store.StoreViewAction;
import app.searchview.SearchViewConsumer;
import app.voucher.VoucherRxAdapter;
import app.vouchervault.VaultViewAction;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.app.foodmandu.apiInterface.AsyncHttpClient;
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler;
import com.app.foodmandu.apiInterface.FoodmanduApiInterface;
import com.app.foodmandu.feature.homeCategories.CategoryListPresenter;
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter;
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailView;
import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.feature.shared.repository.CategoryListRepository;
import com.app.foodmandu.feature.shared.repository.DeleteAccountRepository;
import com.app.foodmandu.feature.shared.repository.HomeRepository;
import com.app.foodmandu.feature.shared.repository.HostSearchResponseHandler;
import com.app.foodmandu.feature.shared.repository.OrderRepository;
import com.app.foodmandu.model.AddAddressDTO;
import com.app.foodmandu.model.CancelOrderRequest;
import com.app.foodmandu.model.LogActionDto;
import com.app.foodmandu.model.OrderHistory;
import com.app.foodmandu.model.SocialLogin;
import com.app.foodmandu.model.UserAddress;
import com.app.foodmandu.model.login.SocialLoginRequest;
import com.app.foodmandu.model.request.LogAction;
import com.app.foodmandu.model.response.shoppingCarts.FoodCart;
import com.app.foodmandu.model.voucher.AddVoucherRequest;
import com.app.foodmandu.mvpArch.database.HelpCrunchDbManager;
import com.app.foodmandu.mvpArch.feature.account.LogOutCallback;
import com.app.foodmandu.mvpArch.feature.account.AccountPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CheckoutCartCallback;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView;
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryVendorsCallback;
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapPresenter;
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapView;
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionViewAction;
import com.app.foodmandu.mvpArch.feature.customLocation.LocationRxAdapter;
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliverToFragment;
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliveryToAddressPresenter;
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliveryToAddressView;
import com.app.foodmandu.mvpArch.feature.login.LoginInteractor;
import com.app.foodmandu.mvpArch.feature.login.LoginPresenter;
import com.app.foodmandu.mvpArch.feature.login.LoginView;
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.AddressRefreshCallback;
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter;
import com.app.foodmandu.mvpArch.feature.notification.NotificationPresenter;
import com.app.foodmandu.mvpArch.feature.notification.NotificationView;
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity;
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationContinueCallback;
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationPresenter;
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationView;
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationResultHandler;
import com.app.foodmandu.mvpArch.feature.repository.LoginRepository;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuView;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchView;
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivityPresenter;
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivityView;
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchPresenter;
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchRxAdapter;
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchView;
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchViewAction;
import com.app.foodmandu.mvpArch.feature.vendorRating.VendorRatingActivity;
import com.app.foodmandu.mvpArch.feature.vendorRating.VendorRatingPresenter;
import com.app.foodmandu.mvpArch.feature.vendorRating.VendorRatingView;
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultPresenter;
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultView;
import com.app.foodmandu.network.FoodManduRestClient;
import com.app.foodmandu.network.RestCallback;
import com.app.foodmandu.util.FormValidation;
import com.app.foodmandu.util.LocationPreference;
import com.app.foodmandu.util.Util;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.app.foodmandu.util.extensions.RequestBodyExtensionKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

import okhttp3.RequestBody;

import retrofit2.Response;

// One callback type for several features; "kind" selects which behaviour each entry point runs.
public final class ActionCallback implements MvpBasePresenter.ViewAction, SingleOnSubscribe,
        FoodManduRestClient.AccessTokenTaskCompleteListener {

    /**
     * Selects the branch in run, subscribe and onAccessTokenTaskComplete. The same number means
     * different things in each method. Any value without its own case falls to that method's
     * default branch and does not fail, so kind 1 passed to run reaches the universal-search flow,
     * while in subscribe it fetches the home page layout.
     */
    public final int kind;
    /**
     * Usually the presenter, repository or response handler the branch works on. Some branches use
     * it differently: run case 13 keeps the rating activity here only to show a progress dialog,
     * and run case 15 keeps the UserAddress to copy.
     */
    public final Object target;
    /**
     * Secondary argument, cast per branch. In subscribe kinds 1, 2 and the default it is the
     * CompositeDisposable that owns the inner observer. In kind 3 it is the LogAction turned into
     * a request body. In the token listener it is the Context.
     */
    public final Object extra;
    /**
     * Main request argument, such as a keyword, id, string for the API call or request object. Run
     * cases 13 and 15 keep the presenter here instead, so a caller must fill the fields in the
     * layout its kind expects.
     */
    public final Object arg;

    /**
     * General constructor. Its parameter order is target, kind, arg, extra, which matches neither
     * the field order nor the other two constructors. Callers must pass values in this order, or
     * the casts in the chosen branch throw ClassCastException.
     */
    public ActionCallback(Object target, int kind, Object arg, Object extra) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * Receives the attached view. Each case casts mvpView and the three fields to its feature's
     * types, so the kind and the stored objects must agree. After subscribing, every case returns
     * at once, and the work finishes later through the consumers on the schedulers that
     * applySchedulers sets.
     */
    @Override
    public void run(Object mvpView) {
        switch (this.kind) {
            // Reads through the local database manager, wrapped in an RxTaskBridge, instead of
            // using the presenter's createSingle, so there is no flat-map step. The order history
            // and context go to the success callback and the detail view to the error callback.
            case 0: {
                OrderHistoryDetailView detailView = (OrderHistoryDetailView) mvpView;
                OrderHistoryDetailPresenter presenter = (OrderHistoryDetailPresenter) this.target;
                HelpCrunchDbManager manager = new HelpCrunchDbManager();
                // Bridge mode 3 makes the manager the Single's source. The mode number selects
                // what the bridge does and must stay paired with a manager argument.
                RxTaskBridge source = new RxTaskBridge(manager, 3);
                // The result is checked for null below. If it is null, nothing subscribes,
                // observer stays null, and the null check that follows registers nothing with the
                // presenter.
                Single single = ExtensionsKt.applySchedulers(new SingleCreate<>(source));
                ConsumerSingleObserver observer;
                if (single != null) {
                    OrderHistory orderHistory = (OrderHistory) this.arg;
                    Context context = (Context) this.extra;
                    BiCallback onSuccess = new BiCallback(orderHistory, context, 1);
                    // ErrorHandlerWrapper turns each raw callback into a consumer that
                    // ConsumerSingleObserver accepts. Mode 4 wraps the success callback and mode 5
                    // the error callback, and swapping them would route results to the wrong
                    // handler.
                    ErrorHandlerWrapper successConsumer = new ErrorHandlerWrapper(onSuccess, 4);
                    ViewCallback onError = new ViewCallback(detailView, 11);
                    ErrorHandlerWrapper errorConsumer = new ErrorHandlerWrapper(onError, 5);
                    // ConsumerSingleObserver calls the first consumer with the emitted value or
                    // the second with the throwable. It is also a Disposable, which is why it can
                    // be added to the composite.
                    observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                } else {
                    observer = null;
                }
                // Registering the observer with the presenter's composite means that disposing
                // that composite also cancels this read. A null composite leaves the subscription
                // running with no owner.
                if (observer != null) {
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Shows the chain most run cases share. presenter.createSingle() starts it,
            // SingleFlatMap feeds its value to the mapper that issues the feature request, and
            // applySchedulers moves the work onto the configured threads. Here the FoodCart from
            // arg is sent, and the Integer position from extra is handed to the success action
            // together with the view.
            case 5: {
                StoreMenuView menuView = (StoreMenuView) mvpView;
                BasePresenter presenter = (StoreMenuPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                FoodCart cart = (FoodCart) this.arg;
                BiCallback request = new BiCallback(presenter, cart, 13);
                // EmitterErrorWrapper mode 26 adapts the BiCallback request into the flat-map
                // function. Modes 27 and 28 below wrap the success and error actions of the same
                // branch.
                EmitterErrorWrapper mapper = new EmitterErrorWrapper(request, 26);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    Integer position = (Integer) this.extra;
                    StoreViewAction onSuccess = new StoreViewAction(menuView, position, 1);
                    EmitterErrorWrapper successConsumer = new EmitterErrorWrapper(onSuccess, 27);
                    // StoreErrorAction mode 5 takes only the view, so the error path cannot see
                    // which position was being changed.
                    StoreErrorAction onError = new StoreErrorAction(menuView, 5);
                    EmitterErrorWrapper errorConsumer = new EmitterErrorWrapper(onError, 28);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Runs only when the view reports it is active. An inactive view gets no loading
            // indicator and no request. For example, if isViewActive() is false, the branch
            // returns without calling createSingle.
            case 6: {
                StoreSearchView searchView = (StoreSearchView) mvpView;
                if (searchView.isViewActive()) {
                    searchView.showLoading();
                    BasePresenter presenter = (StoreSearchPresenter) this.target;
                    SingleCreate create = presenter.createSingle();
                    // The store id comes from extra and the keyword from arg. TriCallback mode 2
                    // takes the keyword before the id.
                    Integer storeId = (Integer) this.extra;
                    String keyword = (String) this.arg;
                    TriCallback request = new TriCallback(presenter, keyword, storeId, 2);
                    FavouriteMapper mapper = new FavouriteMapper(request, 10);
                    Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                    if (single != null) {
                        SearchViewConsumer onSuccess = new SearchViewConsumer(searchView, 4);
                        // FavouriteMapper modes 10, 11 and 12 serve as the mapper, success
                        // consumer and error consumer of this one flow. Each mode number belongs
                        // to its role.
                        FavouriteMapper successConsumer = new FavouriteMapper(onSuccess, 11);
                        SearchViewConsumer onError = new SearchViewConsumer(searchView, 5);
                        FavouriteMapper errorConsumer = new FavouriteMapper(onError, 12);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                        single.subscribe(observer);
                        CompositeDisposable disposable = presenter.compositeDisposable;
                        if (disposable != null) {
                            disposable.add(observer);
                        }
                    }
                }
                return;
            }

            // Does not use the view. The account request is built by the one-argument
            // AccountAction. On success a TriCallback in mode 4 receives the presenter, the
            // activity and the LogOutCallback. On failure the two-argument AccountAction passes
            // the error on with the callback and presenter.
            case 7: {
                AccountPresenter presenter = (AccountPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                AccountAction request = new AccountAction(presenter);
                AccountRxAdapter mapper = new AccountRxAdapter(request, 2);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    FragmentActivity activity = (FragmentActivity) this.arg;
                    LogOutCallback callback = (LogOutCallback) this.extra;
                    TriCallback onSuccess = new TriCallback(presenter, 4, activity, callback);
                    AccountRxAdapter successConsumer = new AccountRxAdapter(onSuccess, 3);
                    AccountAction onError = new AccountAction(callback, presenter);
                    // AccountRxAdapter mode 0 wraps the error action and mode 3 the success
                    // action. Mode 2 above is the flat-map function.
                    AccountRxAdapter errorConsumer = new AccountRxAdapter(onError, 0);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Needs both a network connection and an active view, and is skipped otherwise. For
            // example, when Util.isConnected returns false, no source is built and the view is
            // never touched. Unlike most cases, the keyword search comes straight from
            // ContextSingleSource, with no createSingle and no flat-map.
            case 8: {
                HostActivityView hostView = (HostActivityView) mvpView;
                Context context = (Context) this.extra;
                if (Util.isConnected(context) && hostView.isViewActive()) {
                    HostActivityPresenter presenter = (HostActivityPresenter) this.target;
                    SingleCreate create;
                    // Only checks that the interactor's repository exists. The repository itself
                    // is not passed on, because the source takes just the context and keyword.
                    if (presenter.interactor.repository != null) {
                        String keyword = (String) this.arg;
                        ContextSingleSource source = new ContextSingleSource(context, keyword);
                        create = new SingleCreate<>(source);
                    } else {
                        create = null;
                    }
                    if (create != null) {
                        Single single = ExtensionsKt.applySchedulers(create);
                        if (single != null) {
                            HostViewAction onSuccess = new HostViewAction(hostView, 3);
                            // AccountRxAdapter modes 7 and 8 wrap the host view's success and
                            // error actions, which are HostViewAction modes 3 and 4.
                            AccountRxAdapter successConsumer = new AccountRxAdapter(onSuccess, 7);
                            HostViewAction onError = new HostViewAction(hostView, 4);
                            AccountRxAdapter errorConsumer = new AccountRxAdapter(onError, 8);
                            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                            single.subscribe(observer);
                            CompositeDisposable disposable = presenter.compositeDisposable;
                            if (disposable != null) {
                                disposable.add(observer);
                            }
                        }
                    }
                }
                return;
            }

            // Sends the checkout request through PresenterSource mode 0. The CheckoutCartCallback
            // from extra receives both outcomes: on success together with the activity from arg
            // through BiCallback mode 22, on failure through ResultCallback mode 9.
            case 9: {
                CartCheckoutPresenter presenter = (CartCheckoutPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                PresenterSource request = new PresenterSource(presenter, 0);
                CheckoutErrorConsumer mapper = new CheckoutErrorConsumer(request, 29);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    FragmentActivity activity = (FragmentActivity) this.arg;
                    CheckoutCartCallback callback = (CheckoutCartCallback) this.extra;
                    BiCallback onSuccess = new BiCallback(activity, callback, 22);
                    CheckoutMapper successConsumer = new CheckoutMapper(onSuccess, 0);
                    ResultCallback onError = new ResultCallback(callback, 9);
                    CheckoutMapper errorConsumer = new CheckoutMapper(onError, 1);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Shows progress before the request. Nothing in this branch hides it, so that is left
            // to the success or error consumer. The Integer id in arg goes to
            // CheckoutRequestMapper and the String in extra goes to the success consumer with the
            // view.
            case 10: {
                CartCheckoutView checkoutView = (CartCheckoutView) mvpView;
                checkoutView.showProgress();
                CartCheckoutPresenter presenter = (CartCheckoutPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                Integer id = (Integer) this.arg;
                CheckoutRequestMapper request = new CheckoutRequestMapper(presenter, id, 0);
                CheckoutMapper mapper = new CheckoutMapper(request, 8);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    String text = (String) this.extra;
                    ViewTextConsumer onSuccess = new ViewTextConsumer(checkoutView, text, 1);
                    CheckoutMapper successConsumer = new CheckoutMapper(onSuccess, 9);
                    CheckoutErrorHandler onError = new CheckoutErrorHandler(checkoutView, 15);
                    CheckoutMapper errorConsumer = new CheckoutMapper(onError, 10);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Same shape as kind 10, but the request is the AddVoucherRequest from arg, sent
            // through BiCallback mode 25. Mapper modes 17, 18 and 19 replace 8, 9 and 10, and the
            // error handler uses mode 18 instead of 15.
            case 11: {
                CartCheckoutView checkoutView = (CartCheckoutView) mvpView;
                checkoutView.showProgress();
                BasePresenter presenter = (CartCheckoutPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                AddVoucherRequest voucherRequest = (AddVoucherRequest) this.arg;
                BiCallback request = new BiCallback(presenter, voucherRequest, 25);
                CheckoutMapper mapper = new CheckoutMapper(request, 17);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    String text = (String) this.extra;
                    ViewTextConsumer onSuccess = new ViewTextConsumer(checkoutView, text, 2);
                    CheckoutMapper successConsumer = new CheckoutMapper(onSuccess, 18);
                    CheckoutErrorHandler onError = new CheckoutErrorHandler(checkoutView, 18);
                    CheckoutMapper errorConsumer = new CheckoutMapper(onError, 19);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Sends a cart request built from the Integer in arg and the String in extra by
            // TriCallback mode 5. No progress is shown before it, unlike the checkout kinds. The
            // results go to CartViewAction modes 5 and 6.
            case 12: {
                CartFragmentView cartView = (CartFragmentView) mvpView;
                BasePresenter presenter = (CartFragmentPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                Integer id = (Integer) this.arg;
                String text = (String) this.extra;
                TriCallback request = new TriCallback(presenter, 5, id, text);
                CartMapper mapper = new CartMapper(request, 15);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    CartViewAction onSuccess = new CartViewAction(cartView, 5);
                    CartMapper successConsumer = new CartMapper(onSuccess, 16);
                    CartViewAction onError = new CartViewAction(cartView, 6);
                    CartMapper errorConsumer = new CartMapper(onError, 17);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // The field roles shift here. target is the VendorRatingActivity, used only to show a
            // progress dialog with an empty message. arg is the presenter, and extra is the
            // comment text sent with SharedPairAction mode 5.
            case 13: {
                VendorRatingView ratingView = (VendorRatingView) mvpView;
                Util.showProgressDialog((VendorRatingActivity) this.target, "");
                BasePresenter presenter = (VendorRatingPresenter) this.arg;
                SingleCreate create = presenter.createSingle();
                String comment = (String) this.extra;
                SharedPairAction request = new SharedPairAction(presenter, comment, 5);
                // CartMapper modes 27, 28 and 29 are reused for the rating flow. The mapper class
                // is shared, and the mode number selects the behaviour.
                CartMapper mapper = new CartMapper(request, 27);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    RatingViewAction onSuccess = new RatingViewAction(ratingView, 0);
                    CartMapper successConsumer = new CartMapper(onSuccess, 28);
                    RatingViewAction onError = new RatingViewAction(ratingView, 1);
                    CartMapper errorConsumer = new CartMapper(onError, 29);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Shows progress, then passes the Integers from arg and extra, in that order, to
            // TriCallback mode 6 for the voucher vault request. The results go to VaultViewAction
            // modes 2 and 3.
            case 14: {
                VoucherVaultView vaultView = (VoucherVaultView) mvpView;
                vaultView.showProgress();
                BasePresenter presenter = (VoucherVaultPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                Integer first = (Integer) this.arg;
                Integer second = (Integer) this.extra;
                TriCallback request = new TriCallback(presenter, 6, first, second);
                VoucherRxAdapter mapper = new VoucherRxAdapter(request, 8);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    VaultViewAction onSuccess = new VaultViewAction(vaultView, 2);
                    VoucherRxAdapter successConsumer = new VoucherRxAdapter(onSuccess, 9);
                    VaultViewAction onError = new VaultViewAction(vaultView, 3);
                    VoucherRxAdapter errorConsumer = new VoucherRxAdapter(onError, 10);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Copies the UserAddress in target field by field into an AddAddressDTO and posts it
            // through SharedPairAction mode 9. The argument order must match the AddAddressDTO
            // constructor, because swapping two arguments of the same type would still compile.
            case 15: {
                CartDeliveryToAddressView addressView = (CartDeliveryToAddressView) mvpView;
                UserAddress address = (UserAddress) this.target;
                AddAddressDTO addressDto = new AddAddressDTO(address.getAddressId(), address.getUserId(), address.getFirstName(), address.getLastName(), address.getFullName(), address.getEmail(), address.getOrganization(), address.getAddress1(), address.getAddress2(), address.getPhone1(), address.getPhone2(), address.getLocationLat(), address.getLocationLng(), address.getAddressTitle(), address.isDefault());
                // arg holds the presenter. extra holds the CartDeliverToFragment, which is paired
                // with the view as the success action in SharedPairAction mode 10.
                BasePresenter presenter = (CartDeliveryToAddressPresenter) this.arg;
                SingleCreate create = presenter.createSingle();
                SharedPairAction request = new SharedPairAction(presenter, addressDto, 9);
                VoucherRxAdapter mapper = new VoucherRxAdapter(request, 17);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    CartDeliverToFragment fragment = (CartDeliverToFragment) this.extra;
                    SharedPairAction onSuccess = new SharedPairAction(fragment, addressView, 10);
                    VoucherRxAdapter successConsumer = new VoucherRxAdapter(onSuccess, 18);
                    // On failure only the view is told, through ResultCallback mode 15. The
                    // fragment is not involved.
                    ResultCallback onError = new ResultCallback(addressView, 15);
                    VoucherRxAdapter errorConsumer = new VoucherRxAdapter(onError, 19);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Social login. Shows progress, then builds a SingleTask in mode 2 from the
            // SocialLoginRequest in arg, the repository and the presenter's composite. If the
            // interactor or repository is null, create stays null, and only the null check on
            // single decides whether anything subscribes.
            case 16: {
                LoginView loginView = (LoginView) mvpView;
                loginView.showProgress();
                LoginPresenter presenter = (LoginPresenter) this.target;
                LoginInteractor interactor = presenter.interactor;
                SingleCreate create = null;
                if (interactor != null) {
                    // This reads the composite disposable before the source is built and hands it
                    // to SingleTask. The observer below is registered with the same field,
                    // read again.
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    SocialLoginRequest loginRequest = (SocialLoginRequest) this.arg;
                    LoginRepository repository = interactor.repository;
                    if (repository != null) {
                        SingleTask source = new SingleTask(loginRequest, 2, repository, disposable);
                        create = new SingleCreate<>(source);
                    }
                }
                Single single = ExtensionsKt.applySchedulers(create);
                if (single != null) {
                    // The SocialLogin from extra goes with the view into SharedPairAction mode 18
                    // for the success path. Errors go to ViewRetryMapper mode 4.
                    SocialLogin socialLogin = (SocialLogin) this.extra;
                    SharedPairAction onSuccess = new SharedPairAction(loginView, socialLogin, 18);
                    LoginRxAdapter successConsumer = new LoginRxAdapter(onSuccess, 0);
                    ViewRetryMapper onError = new ViewRetryMapper(loginView, 4);
                    LoginRxAdapter errorConsumer = new LoginRxAdapter(onError, 1);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Validates the username and password before any request. Both checks run so that both
            // errors can show together, and valid records whether either failed. For example, an
            // invalid username with an empty password calls showUsernameError and then
            // showPasswordError, leaves valid false, and makes no login call.
            case 17: {
                LoginView loginView = (LoginView) mvpView;
                String username = (String) this.target;

                // validate returns a result whose valid flag and messageRes decide whether the
                // username error is shown and which text it uses.
                FormValidation.Validation validation = FormValidation.validate(username);
                boolean valid = true;
                if (!validation.valid) {
                    loginView.showUsernameError(validation.messageRes);
                    valid = false;
                }
                // The password only has to be non-empty.
                FormValidation.validation = new FormValidation.Validation();
                String password = (String) this.arg;
                // Calls isEmpty on password directly, so arg must hold a non-null String. The
                // message resource id is a fixed constant.
                if (password.isEmpty()) {
                    FormValidation.validation.setValid(false);
                    FormValidation.validation.messageRes = 2132017338;
                } else {
                    FormValidation.validation.setValid(true);
                }
                // Reads the result back from the static field, where the lines above stored it.
                validation = FormValidation.validation;
                if (!validation.valid) {
                    loginView.showPasswordError(validation.messageRes);
                    valid = false;
                }

                // Only when both checks pass does the presenter from extra queue an
                // ActionSingleTask in mode 13, carrying the username, password and the presenter's
                // composite, through runAction.
                if (valid) {
                    LoginPresenter presenter = (LoginPresenter) this.extra;
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    presenter.runAction(new ActionSingleTask((Object) presenter, username, (Object) password, disposable, 13));
                }
                return;
            }

            // Refreshes the delivery addresses using only the presenter, through AddressAction
            // mode 0. On success the activity and AddressRefreshCallback go into SharedPairAction
            // mode 20. On error the callback alone receives it through ResultCallback mode 20.
            case 18: {
                ManageDeliveryAddressPresenter presenter = (ManageDeliveryAddressPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                AddressAction request = new AddressAction(presenter, 0);
                LoginRxAdapter mapper = new LoginRxAdapter(request, 11);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    FragmentActivity activity = (FragmentActivity) this.arg;
                    AddressRefreshCallback callback = (AddressRefreshCallback) this.extra;
                    SharedPairAction onSuccess = new SharedPairAction(activity, callback, 20);
                    LoginRxAdapter successConsumer = new LoginRxAdapter(onSuccess, 12);
                    ResultCallback onError = new ResultCallback(callback, 20);
                    LoginRxAdapter errorConsumer = new LoginRxAdapter(onError, 13);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Sends the notification id from arg and the position from extra through TriCallback
            // mode 7. Both outcomes receive the id and the view. Success uses the ResultCallback
            // overload that takes those two directly, and error uses SharedPairAction mode 21.
            case 19: {
                NotificationView notificationView = (NotificationView) mvpView;
                BasePresenter presenter = (NotificationPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                Integer notificationId = (Integer) this.arg;
                Integer position = (Integer) this.extra;
                TriCallback request = new TriCallback(presenter, 7, notificationId, position);
                LoginRxAdapter mapper = new LoginRxAdapter(request, 21);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    ResultCallback onSuccess = new ResultCallback(notificationId, notificationView);
                    LoginRxAdapter successConsumer = new LoginRxAdapter(onSuccess, 22);
                    SharedPairAction onError = new SharedPairAction(notificationId, notificationView, 21);
                    LoginRxAdapter errorConsumer = new LoginRxAdapter(onError, 23);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Reads the saved coordinates only when LocationPreference.preferences is set.
            // Otherwise null latitude and longitude are passed to CategoryAction. For example,
            // before the preferences are initialised the category request carries two nulls.
            case 21: {
                String latitude;
                String longitude;
                if (LocationPreference.preferences != null) {
                    latitude = LocationPreference.latitude;
                    longitude = LocationPreference.longitude;
                } else {
                    latitude = null;
                    longitude = null;
                }

                CategoryListPresenter presenter = (CategoryListPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                CategoryAction request = new CategoryAction(presenter, latitude, longitude);
                ListingRxAdapter mapper = new ListingRxAdapter(request, 26);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    FragmentActivity activity = (FragmentActivity) this.arg;
                    CategoryVendorsCallback callback = (CategoryVendorsCallback) this.extra;
                    // On success a TriCallback in mode 16 receives the presenter, the activity and
                    // the CategoryVendorsCallback. On error CategoryAction mode 6 receives only
                    // the callback.
                    TriCallback onSuccess = new TriCallback(presenter, 16, activity, callback);
                    ListingRxAdapter successConsumer = new ListingRxAdapter(onSuccess, 27);
                    CategoryAction onError = new CategoryAction(callback, 6);
                    ListingRxAdapter errorConsumer = new ListingRxAdapter(onError, 23);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Shows progress, then sends latitude from arg and longitude from extra through
            // TriCallback mode 17. The success consumer is wrapped in ListingRxAdapter mode 29 and
            // the error consumer in LocationRxAdapter mode 0, and each mode number belongs to its
            // adapter class.
            case 22: {
                DirectionMapView mapView = (DirectionMapView) mvpView;
                mapView.showProgress();
                BasePresenter presenter = (DirectionMapPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                String latitude = (String) this.arg;
                String longitude = (String) this.extra;
                TriCallback request = new TriCallback(presenter, latitude, longitude, 17);
                LocationRxAdapter mapper = new LocationRxAdapter(request, 4);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    DirectionViewAction onSuccess = new DirectionViewAction(mapView, 0);
                    ListingRxAdapter successConsumer = new ListingRxAdapter(onSuccess, 29);
                    DirectionViewAction onError = new DirectionViewAction(mapView, 1);
                    LocationRxAdapter errorConsumer = new LocationRxAdapter(onError, 0);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Same coordinate request shape as kind 22, but with TriCallback mode 19 and no
            // progress shown first. The results go to PreferredLocationResultHandler modes 0 and
            // 1.
            case 23: {
                PreferredLocationView locationView = (PreferredLocationView) mvpView;
                BasePresenter presenter = (PreferredLocationPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                String latitude = (String) this.arg;
                String longitude = (String) this.extra;
                TriCallback request = new TriCallback(presenter, latitude, longitude, 19);
                LocationRxAdapter mapper = new LocationRxAdapter(request, 21);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    PreferredLocationResultHandler onSuccess = new PreferredLocationResultHandler(locationView, 0);
                    LocationRxAdapter successConsumer = new LocationRxAdapter(onSuccess, 22);
                    PreferredLocationResultHandler onError = new PreferredLocationResultHandler(locationView, 1);
                    LocationRxAdapter errorConsumer = new LocationRxAdapter(onError, 23);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Takes no view input. CategoryAction mode 12 builds the request from the presenter
            // alone. The PreferredLocationActivity and continue callback receive success through
            // SharedPairAction mode 28, and the callback alone receives errors through
            // CategoryAction mode 11.
            case 24: {
                BasePresenter presenter = (PreferredLocationPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                CategoryAction request = new CategoryAction(presenter, 12);
                LocationRxAdapter mapper = new LocationRxAdapter(request, 24);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    PreferredLocationActivity activity = (PreferredLocationActivity) this.arg;
                    PreferredLocationContinueCallback callback = (PreferredLocationContinueCallback) this.extra;
                    SharedPairAction onSuccess = new SharedPairAction(activity, callback, 28);
                    LocationRxAdapter successConsumer = new LocationRxAdapter(onSuccess, 19);
                    CategoryAction onError = new CategoryAction(callback, 11);
                    LocationRxAdapter errorConsumer = new LocationRxAdapter(onError, 20);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Handles every kind without its own case above, such as 1 to 4, 20 and 25. It is the
            // universal search: the keyword in arg and the store id in extra go to TriCallback
            // mode 21, and the id is also given to both view actions.
            default: {
                UniversalSearchView searchView = (UniversalSearchView) mvpView;
                BasePresenter presenter = (UniversalSearchPresenter) this.target;
                SingleCreate create = presenter.createSingle();
                Integer storeId = (Integer) this.extra;
                String keyword = (String) this.arg;
                TriCallback request = new TriCallback(presenter, keyword, storeId, 21);
                UniversalSearchRxAdapter mapper = new UniversalSearchRxAdapter(request, 1);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create, mapper));
                if (single != null) {
                    UniversalSearchViewAction onSuccess = new UniversalSearchViewAction(searchView, storeId, 0);
                    UniversalSearchRxAdapter successConsumer = new UniversalSearchRxAdapter(onSuccess, 2);
                    UniversalSearchViewAction onError = new UniversalSearchViewAction(searchView, storeId, 1);
                    UniversalSearchRxAdapter errorConsumer = new UniversalSearchRxAdapter(onError, 3);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = presenter.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }
        }
    }

    /**
     * Used for the token-retry kinds 26 and 27. The response handler becomes target, the Context
     * becomes extra and the request string becomes arg, so onAccessTokenTaskComplete can either
     * fail that handler or send the request.
     */
    public ActionCallback(int kind, Context extra, AsyncHttpResponseHandler target, String arg) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.arg = arg;
    }

    /**
     * Fixes kind 8, the run branch that searches hosts for the keyword in arg, but only when the
     * Context in extra reports a connection.
     */
    public ActionCallback(Context extra, HostActivityPresenter target, String arg) {
        this.kind = 8;
        this.extra = extra;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Called when fetching the access token finishes. Every branch checks the token first: an
     * empty string fails the stored handler with status 401, a fixed message and a new Throwable,
     * and any other value sends the request. For example, accessToken "" with kind 26 calls
     * onFailure and sends nothing.
     */
    @Override
    public void onAccessTokenTaskComplete(String accessToken) {
        switch (this.kind) {
            case 26: {
                AsyncHttpClient client = FoodManduRestClient.client;
                // accessToken must not be null, because isEmpty is called on it directly.
                if (accessToken.isEmpty()) {
                    AsyncHttpResponseHandler handler = (AsyncHttpResponseHandler) this.target;
                    handler.onFailure(401, "Something went wrong. Please try again.", new Throwable());
                } else {
                    // Kind 26 sends with sendRequest, taking the context, the request string and
                    // the handler as separate arguments.
                    FoodManduRestClient.sendRequest((Context) this.extra, (String) this.arg, (AsyncHttpResponseHandler) this.target);
                }
                break;
            }

            case 27: {
                AsyncHttpClient client = FoodManduRestClient.client;
                if (accessToken.isEmpty()) {
                    AsyncHttpResponseHandler handler = (AsyncHttpResponseHandler) this.target;
                    handler.onFailure(401, "Something went wrong. Please try again.", new Throwable());
                } else {
                    // Kind 27 wraps the request string, context and handler in a RestCallback and
                    // hands it to execute.
                    FoodManduRestClient.execute(new RestCallback((String) arg, extra, (AsyncHttpResponseHandler) target));
                }
                break;
            }

            // Every kind other than 26 and 27 lands here, so target must then be a
            // HostSearchResponseHandler handler.
            default: {
                AsyncHttpClient client = FoodManduRestClient.client;
                if (accessToken.isEmpty()) {
                    HostSearchResponseHandler handler = (HostSearchResponseHandler) this.target;
                    handler.onFailure(401, "Something went wrong. Please try again.", new Throwable());
                } else {
                    // Uses the RestCallback overload whose first argument is 1, with a
                    // HostSearchResponseHandler. The order of its other arguments differs from
                    // kind 27's.
                    FoodManduRestClient.execute(new RestCallback(1, (Context) extra, (HostSearchResponseHandler) this.target, (String) this.arg));
                }
            }
        }
    }


    /**
     * Runs when a SingleCreate built over this object is subscribed. Each branch calls one
     * repository API method, subscribes to it, and passes the emitter to the success consumer. The
     * error consumer also gets the emitter in kinds 1, 2 and the default branch, but not in kind
     * 3.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 1: {
                BaseRepository repository = (CategoryListRepository) this.target;
                FoodmanduApiInterface api = repository.api;
                // A repository with no api gives a null request. The null check on single then
                // decides whether the inner subscription happens.
                Single single = ExtensionsKt.applySchedulers(api != null ? api.getHomePageLayout((String) this.arg) : null);
                if (single != null) {
                    BiCallback onSuccess = new BiCallback(emitter, repository, 7);
                    ErrorHandlerWrapper successConsumer = new ErrorHandlerWrapper(onSuccess, 23);
                    EmitterConsumer onError = new EmitterConsumer(emitter, 1);
                    ErrorHandlerWrapper errorConsumer = new ErrorHandlerWrapper(onError, 24);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    // Kind 1 takes its composite from extra, unlike kind 3, which uses the
                    // repository's own field.
                    CompositeDisposable disposable = (CompositeDisposable) this.extra;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            case 2: {
                // Fetches the delete form with the string in arg. On success
                // EmitterSuccessCallback mode 1 receives the emitter and repository. Its error
                // consumer is a ConsumerAdapter rather than an ErrorHandlerWrapper.
                DeleteAccountRepository repository = (DeleteAccountRepository) this.target;
                FoodmanduApiInterface api = repository.api;
                Single single = ExtensionsKt.applySchedulers(api != null ? api.getDeleteForm((String) this.arg) : null);
                if (single != null) {
                    EmitterSuccessCallback onSuccess = new EmitterSuccessCallback(emitter, repository, 1);
                    ErrorHandlerWrapper successConsumer = new ErrorHandlerWrapper(onSuccess, 29);
                    EmitterConsumer onError = new EmitterConsumer(emitter, 4);
                    ConsumerAdapter errorConsumer = new ConsumerAdapter(onError, 0);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable = (CompositeDisposable) this.extra;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Logs a click action. arg is the first argument of logClickAction and extra is the
            // LogAction, turned into a request body. Errors go to ErrorSink mode 2 through
            // RxTaskBridge mode 0 and are not passed to the emitter.
            case 3: {
                HomeRepository repository = (HomeRepository) this.target;
                FoodmanduApiInterface api = repository.api;
                Single<Response<LogActionDto>> request;
                if (api != null) {
                    // The body is built only when api is non-null, so a missing api also skips the
                    // conversion.
                    RequestBody body = RequestBodyExtensionKt.toRequestBody((LogAction) this.extra);
                    request = api.logClickAction((String) this.arg, body);
                } else {
                    request = null;
                }
                Single single = ExtensionsKt.applySchedulers(request);
                if (single != null) {
                    EmitterResponseCallback onSuccess = new EmitterResponseCallback(emitter, repository, 0);
                    ConsumerAdapter successConsumer = new ConsumerAdapter(onSuccess, 1);
                    ErrorSink onError = new ErrorSink(2);
                    RxTaskBridge errorConsumer = new RxTaskBridge(onError, 0);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    // The observer is owned by the repository's composite, not by a composite
                    // passed in extra.
                    CompositeDisposable disposable = repository.compositeDisposable;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }

            // Reached by every kind except 1, 2 and 3. It cancels a recurring order using the
            // CancelOrderRequest in arg, which is turned into a request body only inside the api
            // null check.
            default: {
                OrderRepository repository = (OrderRepository) this.target;
                FoodmanduApiInterface api = repository.api;
                ConsumerSingleObserver observer = null;
                Single single = ExtensionsKt.applySchedulers(api != null
                        ? api.cancelRecurringOrder(RequestBodyExtensionKt.toRequestBody((CancelOrderRequest) this.arg)) : null);
                if (single != null) {
                    OrderEmitterCallback onSuccess = new OrderEmitterCallback(emitter, repository, 0);
                    ConsumerAdapter successConsumer = new ConsumerAdapter(onSuccess, 10);
                    EmitterConsumer onError = new EmitterConsumer(emitter, 10);
                    ConsumerAdapter errorConsumer = new ConsumerAdapter(onError, 11);
                    observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                }
                // observer is still null when nothing subscribed, so only a real subscription is
                // registered with the composite in extra.
                if (observer != null) {
                    CompositeDisposable disposable = (CompositeDisposable) this.extra;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }
        }
    }
}
