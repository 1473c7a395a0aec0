/*
 * Starts asynchronous requests with RxJava and routes their outcomes, with one object acting
 * either as a Single's subscribe source or as a Mosby view action, depending on kind. As a
 * SingleOnSubscribe, subscribe calls one method on a repository's API interface, runs it through
 * applySchedulers, and hands the emitter to paired success and error consumers. As a view action,
 * run takes a presenter's createSingle source, chains a follow-up request with SingleFlatMap, and
 * delivers the outcome to the view. Both paths store the subscribed observer in a
 * CompositeDisposable when one is available, so disposing that container cancels the pending work.
 */
package app.welvezo;

import com.app.foodmandu.apiInterface.FoodmanduApiInterface;
import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.feature.shared.repository.CartRepository;
import com.app.foodmandu.feature.shared.repository.LocationSelectionRepository;
import com.app.foodmandu.feature.shared.repository.StoreSearchRepository;
import com.app.foodmandu.feature.shared.repository.UniversalSearchRepository;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView;
import com.app.foodmandu.mvpArch.feature.repository.OrderHistoryRepository;
import com.app.foodmandu.mvpArch.feature.repository.VoucherVaultRepository;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuView;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

import app.callback.ErrorHandlerWrapper;
import app.callback.BiCallback;
import app.cartcheckout.CartMapper;
import app.cartcheckout.CheckoutErrorHandler;
import app.cartcheckout.CheckoutMapper;
import app.api.CallbackDispatcher;
import app.api.ErrorEmitterHandler;
import app.api.OrderBookmarkMapper;
import app.api.VoucherConsumer;
import app.api.VoucherErrorHandler;
import app.api.ResponseMapper;
import app.callback.args.CapturedArgsFunction;
import app.storesearch.FavouriteMapper;
import app.store.StoreErrorAction;
import app.store.StoreViewAction;
import app.searchview.SearchViewConsumer;
import app.searchquery.SearchQueryLoader;
import app.cart.CartArgMapper;
import app.cart.CartViewAction;

/**
 * One task object covers two callback roles, and kind decides which body runs. Values 0 to 3 and
 * 9 pick a request in subscribe, and 4 to 6 pick a view action in run. Any kind a method does not
 * list falls into that method's default branch, so owner and the other fields must fit that
 * branch's casts.
 */
public final class ReactiveTask implements
        SingleOnSubscribe,
        MvpBasePresenter.ViewAction<MvpView>
{
    // Selects which request or view action this task performs.
    public final int kind;
    /**
     * Holds a presenter for run branches or a repository for subscribe branches. Each branch casts
     * it to one concrete type, so an owner that does not match kind throws ClassCastException as
     * soon as that branch starts.
     */
    public final Object owner;
    /**
     * Read as a String in every subscribe branch and in run kind 5. In run kinds 4 and 6 and the
     * default run branch it is an Integer and becomes the third argument of CapturedArgsFunction.
     */
    public final Object query;
    /**
     * Read as an Integer in subscribe kinds 0, 2 and 3, the default subscribe branch and every run
     * branch, but as a String in subscribe kinds 1 and 9. Run kinds 4 and 6 and the default run
     * branch pass it to CapturedArgsFunction ahead of query.
     */
    public final Object offset;
    /**
     * Read as a String in subscribe kinds 0 to 3 and 9, and as an Integer in the default subscribe
     * branch and in every run branch.
     */
    public final Object extra;
    /**
     * Subscribe branches cast it to CompositeDisposable and add their observer to it when it is
     * non-null. Run branches read it as an Integer instead: kinds 4 and 6 and the default pass it
     * to the success consumer, and kind 5 passes it to SearchQueryLoader.
     */
    public final Object disposable;

    /**
     * Fits run kinds 4 and 6 and the default run branch, which read every field as an Integer.
     * Because query is an Integer here, run kind 5 and every subscribe branch would fail their
     * String cast unless query is null. Unlike the other two constructors, offset comes before
     * query in this parameter list.
     */
    public ReactiveTask(BasePresenter presenter, Integer offset, Integer query, Integer extra, Integer disposable, int kind) {
        this.kind = kind;
        this.owner = presenter;
        this.offset = offset;
        this.query = query;
        this.extra = extra;
        this.disposable = disposable;
    }

    /**
     * Fits subscribe kinds 0 to 3 and 9, which read query and extra as Strings. Offset must be an
     * Integer for kinds 0, 2 and 3 and a String for kinds 1 and 9. The default subscribe branch
     * casts extra to Integer, so from here it can only accept a null extra.
     */
    public ReactiveTask(BaseRepository repository, String query, String extra, Object offset, CompositeDisposable disposable, int kind) {
        this.kind = kind;
        this.owner = repository;
        this.query = query;
        this.extra = extra;
        this.offset = offset;
        this.disposable = disposable;
    }

    /**
     * Fits run kind 5, which needs a String query and Integer offset, extra and disposable. Also
     * fits the default subscribe branch, which needs a String query, Integer offset and extra, and
     * a CompositeDisposable or null.
     */
    public ReactiveTask(Object owner, String query, Integer offset, Object extra, Object disposable, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
        this.offset = offset;
        this.extra = extra;
        this.disposable = disposable;
    }

    /**
     * Mosby calls this with the attached view. Each branch casts the view and owner, takes the
     * presenter's createSingle source, and flat-maps it into a request built from the field
     * values. It then applies schedulers and subscribes one observer whose success and error
     * consumers both hold the view.
     */
    @Override
    public void run(MvpView view) {
        Single single;
        switch (this.kind) {
            case 4: {
                StoreMenuView view2 = (StoreMenuView) view;
                StoreMenuPresenter presenter = (StoreMenuPresenter) this.owner;
                // SingleFlatMap passes the source's success value to CapturedArgsFunction, which
                // returns the next Single. The follow-up request therefore starts only after the
                // source succeeds, and an error from the source skips it and goes straight to the
                // error consumer.
                SingleCreate source = presenter.createSingle();
                Integer distancePerKm = (Integer) this.query;
                Integer availableVouchers = (Integer) this.extra;
                Integer pushQuantity = (Integer) this.offset;
                // Arguments are presenter, offset, query, extra, then a trailing integer. Kind 6
                // and the default run branch use the same order with their own trailing value.
                CapturedArgsFunction capturedArgsFunction = new CapturedArgsFunction(presenter, pushQuantity, distancePerKm, availableVouchers, 2);
                EmitterErrorWrapper emitterErrorWrapper = new EmitterErrorWrapper(capturedArgsFunction, 20);
                SingleFlatMap singleFlatMap = new SingleFlatMap(source, emitterErrorWrapper);
                Single single2 = ExtensionsKt.applySchedulers(singleFlatMap);
                // When applySchedulers yields null, the branch ends without subscribing and the
                // view receives no callback from this task.
                if (single2 != null) {
                    Integer invalidVoucherReason = (Integer) this.disposable;
                    StoreViewAction viewConsumer = new StoreViewAction(view2, invalidVoucherReason, 0);
                    EmitterErrorWrapper emitterErrorWrapper2 = new EmitterErrorWrapper(viewConsumer, 21);
                    StoreErrorAction viewActionConsumer = new StoreErrorAction(view2, 2);
                    emitterErrorWrapper = new EmitterErrorWrapper(viewActionConsumer, 22);
                    // ConsumerSingleObserver calls its first consumer on success and its second on
                    // error. Only the success side is given the disposable field's Integer.
                    ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(emitterErrorWrapper2, emitterErrorWrapper);
                    single2.subscribe(consumerSingleObserver);
                    // Adding the observer to the presenter's composite lets the presenter cancel
                    // the request. With a null composite the request still runs, but this code
                    // keeps no handle for disposing it.
                    CompositeDisposable compositeDisposable = presenter.compositeDisposable;
                    if (compositeDisposable != null) {
                        compositeDisposable.add(consumerSingleObserver);
                    }
                }
                return;
            }
            case 5: {
                StoreSearchView view3 = (StoreSearchView) view;
                // If the view reports it cannot search, the task returns before showing loading or
                // creating any Single, so no request is made.
                if (!view3.canSearch()) {
                    return;
                }
                view3.showSearchLoading();
                StoreSearchPresenter presenter2 = (StoreSearchPresenter) this.owner;
                SingleCreate source2 = presenter2.createSingle();
                String str = (String) this.query;
                Integer isRedeemable = (Integer) this.disposable;
                Integer availableStock = (Integer) this.offset;
                Integer deliveryFeePerOrder = (Integer) this.extra;
                // Unlike the other run branches, all four field values, including the disposable
                // Integer, go to the loader that builds the request. The success consumer receives
                // only the view.
                SearchQueryLoader searchQueryLoader2 = new SearchQueryLoader(presenter2, str, availableStock, deliveryFeePerOrder, isRedeemable, 2);
                FavouriteMapper favouriteMapper = new FavouriteMapper(searchQueryLoader2, 19);
                Single searchSingle = ExtensionsKt.applySchedulers(new SingleFlatMap(source2, favouriteMapper));
                if (searchSingle != null) {
                    SearchViewConsumer searchViewConsumer = new SearchViewConsumer(view3, 10);
                    FavouriteMapper favouriteMapper2 = new FavouriteMapper(searchViewConsumer, 20);
                    SearchViewConsumer searchErrorConsumer = new SearchViewConsumer(view3, 11);
                    FavouriteMapper favouriteMapper3 = new FavouriteMapper(searchErrorConsumer, 21);
                    // Success and error are both handled by SearchViewConsumer on the same view;
                    // the two instances differ only in their trailing constructor argument.
                    ConsumerSingleObserver consumerSingleObserver2 = new ConsumerSingleObserver(favouriteMapper2, favouriteMapper3);
                    searchSingle.subscribe(consumerSingleObserver2);
                    CompositeDisposable compositeDisposable2 = presenter2.compositeDisposable;
                    if (compositeDisposable2 != null) {
                        compositeDisposable2.add(consumerSingleObserver2);
                    }
                }
                return;
            }
            case 6: {
                CartCheckoutView view4 = (CartCheckoutView) view;
                // Loading is shown before the chain is built and subscribed, and before the null
                // check on the scheduled Single.
                view4.showLoading();
                CartCheckoutPresenter presenter3 = (CartCheckoutPresenter) this.owner;
                SingleCreate source3 = presenter3.createSingle();
                Integer redemptionLimit = (Integer) this.query;
                Integer voucherRedemptionCount = (Integer) this.extra;
                Integer estimatedDeliveryTime = (Integer) this.offset;
                CapturedArgsFunction firstParametersFunction = new CapturedArgsFunction(presenter3, estimatedDeliveryTime, redemptionLimit, voucherRedemptionCount, 5);
                CheckoutMapper checkoutMapper2 = new CheckoutMapper(firstParametersFunction, 23);
                SingleFlatMap firstParametersFlatMap = new SingleFlatMap(source3, checkoutMapper2);
                Single baseResponseSingle = ExtensionsKt.applySchedulers(firstParametersFlatMap);
                if (baseResponseSingle != null) {
                    Integer reduceBaseFee = (Integer) this.disposable;
                    // The disposable field's Integer is bound to the view inside the success
                    // callback, while errors go to CheckoutErrorHandler, which holds only the
                    // view.
                    BiCallback responseMapper = new BiCallback(view4, reduceBaseFee, 26);
                    checkoutMapper2 = new CheckoutMapper(responseMapper, 24);
                    CheckoutErrorHandler baseErrorConsumer = new CheckoutErrorHandler(view4, 21);
                    CheckoutMapper checkoutMapper3 = new CheckoutMapper(baseErrorConsumer, 25);
                    ConsumerSingleObserver observer2 = new ConsumerSingleObserver(checkoutMapper2, checkoutMapper3);
                    baseResponseSingle.subscribe(observer2);
                    CompositeDisposable invalidationObserver = presenter3.compositeDisposable;
                    if (invalidationObserver != null) {
                        invalidationObserver.add(observer2);
                    }
                }
                return;
            }
            default: {
                CartFragmentView view5 = (CartFragmentView) view;
                // Every kind other than 4, 5 and 6 lands here, including the subscribe kinds. The
                // view must then be a CartFragmentView and owner a CartFragmentPresenter.
                view5.showLoading();
                CartFragmentPresenter fragmentPresenter = (CartFragmentPresenter) this.owner;
                SingleCreate rawSingle = fragmentPresenter.createSingle();
                Integer minimumOrderAmount = (Integer) this.query;
                Integer isRestaurantValid = (Integer) this.extra;
                Integer pushFrequency = (Integer) this.offset;
                CapturedArgsFunction firstArgFunction = new CapturedArgsFunction(fragmentPresenter, pushFrequency, minimumOrderAmount, isRestaurantValid, 6);
                CartMapper cartMapper = new CartMapper(firstArgFunction, 18);
                SingleFlatMap baseObserver = new SingleFlatMap(rawSingle, cartMapper);
                single = ExtensionsKt.applySchedulers(baseObserver);
                if (single != null) {
                    Integer reduceBaseFee = (Integer) this.disposable;
                    // As in kind 6, the disposable field's Integer goes to the success consumer
                    // together with the view, and errors go to CartViewAction on the same view.
                    CartArgMapper cartArgMapper = new CartArgMapper(view5, reduceBaseFee, 1);
                    cartMapper = new CartMapper(cartArgMapper, 19);
                    CartViewAction errorHandler2 = new CartViewAction(view5, 7);
                    CartMapper cartMapper2 = new CartMapper(errorHandler2, 20);
                    ConsumerSingleObserver observer3 = new ConsumerSingleObserver(cartMapper, cartMapper2);
                    single.subscribe(observer3);
                    CompositeDisposable disposables = fragmentPresenter.compositeDisposable;
                    if (disposables != null) {
                        disposables.add(observer3);
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs when a Single built on this task is subscribed. The emitter is completed by the
     * consumers created here, never directly by this method. A null apiInterface produces a null
     * request, and when applySchedulers then yields null the branch returns without the emitter
     * receiving any signal.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        Single available;
        switch (this.kind) {
            case 0: {
                CartRepository repository3 = (CartRepository) this.owner;
                FoodmanduApiInterface apiInterface6 = repository3.apiInterface;
                String str = (String) this.extra;
                // The conditional stops a missing apiInterface from throwing at this point. The
                // null request is passed to applySchedulers and checked afterwards.
                Single deleteCarts = apiInterface6 != null ? apiInterface6.deleteCarts((String) this.query, str) : null;
                Single single2 = ExtensionsKt.applySchedulers(deleteCarts);
                if (single2 != null) {
                    Integer vendorId = (Integer) this.offset;

                    // The success step captures offset as an Integer, the same extra String that
                    // was sent with the delete call, the emitter and the repository.
                    CapturedArgsFunction recoveryFunction = new CapturedArgsFunction(vendorId, str, emitter, repository3);
                    ErrorHandlerWrapper barcodeErrorHandler = new ErrorHandlerWrapper(recoveryFunction, 21);
                    // As in every subscribe branch, the error consumer receives only the emitter,
                    // while the success side also reaches the repository.
                    EmitterConsumer basePresenterContext = new EmitterConsumer(emitter, 0);
                    ErrorHandlerWrapper errorHandlerWrapper2 = new ErrorHandlerWrapper(basePresenterContext, 22);
                    ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(barcodeErrorHandler, errorHandlerWrapper2);
                    single2.subscribe(consumerSingleObserver);

                    // Casting null succeeds in Java, so a null disposable only skips tracking. Any
                    // value that is not a CompositeDisposable throws ClassCastException here,
                    // after the request has already been subscribed.
                    CompositeDisposable disposable = (CompositeDisposable) this.disposable;
                    if (disposable != null) {
                        disposable.add(consumerSingleObserver);
                    }
                }
                return;
            }
            case 1: {
                LocationSelectionRepository repository2 = (LocationSelectionRepository) this.owner;
                FoodmanduApiInterface apiInterface5 = repository2.apiInterface;
                if (apiInterface5 != null) {
                    String districtId = (String) this.extra;
                    // Like kind 9, this request takes three Strings in the order query, extra,
                    // offset, so offset must hold a String for this kind.
                    String month = (String) this.offset;
                    available = apiInterface5.getServingRestaurantCount((String) this.query, districtId, month);
                } else {
                    available = null;
                }
                Single preservedReferrals = ExtensionsKt.applySchedulers(available);
                if (preservedReferrals != null) {
                    BiCallback availableSingle = new BiCallback(emitter, repository2, 9);
                    ConsumerAdapter errorSingle = new ConsumerAdapter(availableSingle, 8);
                    EmitterConsumer vendorId = new EmitterConsumer(emitter, 9);
                    ConsumerAdapter available1 = new ConsumerAdapter(vendorId, 9);
                    ConsumerSingleObserver errorWrapper3 = new ConsumerSingleObserver(errorSingle, available1);
                    preservedReferrals.subscribe(errorWrapper3);

                    CompositeDisposable availableVouchers = (CompositeDisposable) this.disposable;
                    if (availableVouchers != null) {
                        availableVouchers.add(errorWrapper3);
                    }
                }
                return;
            }
            case 2: {
                StoreSearchRepository repository5 = (StoreSearchRepository) this.owner;
                FoodmanduApiInterface apiInterface3 = repository5.apiInterface;
                if (apiInterface3 != null) {
                    // Offset is an Integer placed between query and extra in this call, whereas
                    // kind 3 passes it after both Strings.
                    Integer districtId = (Integer) this.offset;
                    String str5 = (String) this.extra;
                    available = apiInterface3.getAutoSuggestData((String) this.query, districtId, str5);
                } else {
                    available = null;
                }
                available = ExtensionsKt.applySchedulers(available);
                if (available != null) {
                    AutoSuggestMapper availableSingle = new AutoSuggestMapper(emitter, repository5, 1);
                    EmitterErrorWrapper errorSingle = new EmitterErrorWrapper(availableSingle, 9);

                    EmitterConsumer vendorId = new EmitterConsumer(emitter, 24);
                    EmitterErrorWrapper available1 = new EmitterErrorWrapper(vendorId, 10);
                    ConsumerSingleObserver errorWrapper4 = new ConsumerSingleObserver(errorSingle, available1);
                    available.subscribe(errorWrapper4);

                    CompositeDisposable restaurantIds = (CompositeDisposable) this.disposable;
                    if (restaurantIds != null) {
                        restaurantIds.add(errorWrapper4);
                    }
                }
                return;
            }
            case 3: {
                UniversalSearchRepository repository4 = (UniversalSearchRepository) this.owner;
                FoodmanduApiInterface apiInterface4 = repository4.apiInterface;
                if (apiInterface4 != null) {
                    Integer districtId = (Integer) this.offset;
                    // The fourth argument is a fixed value rather than a field, so this task
                    // offers no way to change it.
                    Integer availableVouchers = 20;
                    available = apiInterface4.getUniversalSearchFood((String) this.query, (String) this.extra, districtId, availableVouchers);
                } else {
                    available = null;
                }
                available = ExtensionsKt.applySchedulers(available);
                if (available != null) {
                    UniversalSearchMapper restaurantIds = new UniversalSearchMapper(emitter, repository4, 0);
                    EmitterErrorWrapper errorSingle = new EmitterErrorWrapper(restaurantIds, 11);

                    EmitterConsumer searchPresenterContext = new EmitterConsumer(emitter, 25);
                    EmitterErrorWrapper searchOverlay = new EmitterErrorWrapper(searchPresenterContext, 12);
                    ConsumerSingleObserver errorWrapper5 = new ConsumerSingleObserver(errorSingle, searchOverlay);
                    available.subscribe(errorWrapper5);

                    CompositeDisposable lowPriorityFlow = (CompositeDisposable) this.disposable;
                    if (lowPriorityFlow != null) {
                        lowPriorityFlow.add(errorWrapper5);
                    }
                }
                return;
            }
            case 9: {
                OrderHistoryRepository repository6 = (OrderHistoryRepository) this.owner;
                FoodmanduApiInterface apiInterface7 = repository6.apiInterface;
                if (apiInterface7 != null) {
                    // Offset is read as a String here, so a kind 9 task needs the constructor
                    // whose offset parameter is untyped.
                    String orderBookmarkId = (String) this.offset;
                    available = apiInterface7.doOrderBookmark((String) this.query, (String) this.extra, orderBookmarkId);
                } else {
                    available = null;
                }
                available = ExtensionsKt.applySchedulers(available);
                if (available != null) {
                    OrderBookmarkMapper cancelFunction = new OrderBookmarkMapper(emitter, repository6, 1);
                    CallbackDispatcher orderId = new CallbackDispatcher(cancelFunction, 19);

                    ErrorEmitterHandler orderDispatcher = new ErrorEmitterHandler(emitter, 22);
                    CallbackDispatcher errorConsumer = new CallbackDispatcher(orderDispatcher, 20);
                    ConsumerSingleObserver errorWrapper7 = new ConsumerSingleObserver(orderId, errorConsumer);
                    available.subscribe(errorWrapper7);

                    CompositeDisposable subscription = (CompositeDisposable) this.disposable;
                    if (subscription != null) {
                        subscription.add(errorWrapper7);
                    }
                }
                return;
            }
            // Kinds 4 to 8 and any other unlisted value reach this branch. Owner must then be a
            // VoucherVaultRepository, and only the third constructor can supply a non-null String
            // query together with an Integer extra.
            default: {
                VoucherVaultRepository repository = (VoucherVaultRepository) this.owner;
                FoodmanduApiInterface apiInterface2 = repository.apiInterface;
                if (apiInterface2 != null) {
                    String paymentMethod = (String) this.query;
                    Integer status = (Integer) this.offset;
                    Integer type = (Integer) this.extra;
                    // Only query, offset and extra reach the call, as its first, sixth and seventh
                    // arguments; the four arguments between them are passed as null.
                    available = apiInterface2.getVoucherVaultList(paymentMethod, null, null, null, null, status, type);
                } else {
                    available = null;
                }
                Single available3 = ExtensionsKt.applySchedulers(available);
                if (available3 != null) {
                    // ResponseMapper receives both emitter and repository for the success path,
                    // and VoucherErrorHandler receives only the emitter.
                    ResponseMapper responseMapper = new ResponseMapper(emitter, repository, 0);
                    VoucherConsumer successConsumer = new VoucherConsumer(responseMapper, 21);
                    VoucherErrorHandler errorHandler = new VoucherErrorHandler(emitter, 7);
                    VoucherConsumer errorConsumer = new VoucherConsumer(errorHandler, 22);
                    ConsumerSingleObserver voucherObserver = new ConsumerSingleObserver(successConsumer, errorConsumer);
                    available3.subscribe(voucherObserver);

                    // The observer joins the caller's CompositeDisposable when one was given, so
                    // disposing that container drops the voucher request before it emits.
                    CompositeDisposable disposable = (CompositeDisposable) this.disposable;
                    if (disposable != null) {
                        disposable.add(voucherObserver);
                    }
                }
                return;
            }
        }
    }
}
