/*
 * Runs one of six store detail requests against an attached view, chosen by the kind number. Each
 * case takes the same path: it gets a source Single from the presenter, flat-maps it into the real
 * request built from the stored key, payload and items, and applies the shared schedulers. It then
 * subscribes an observer whose success and error consumers forward the outcome to the view. The
 * observer joins the presenter's CompositeDisposable so the presenter can cancel it. Kinds 0, 1, 3
 * and 4 are filtered loads guarded by a connectivity check; kind 2 and any kind above 4 load a
 * page with no such guard.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.feature.shared.base.BaseView;
import com.app.foodmandu.mvpArch.feature.customLocation.CustomLocationAction;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentErrorHandler;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentHandler;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentLoader;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentMapper;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentUpdater;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentViewConsumer;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentView;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentView;
import com.app.foodmandu.util.Util;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.io.Serializable;
import java.util.ArrayList;

public final class StoreDetailLoadAction implements MvpBasePresenter.ViewAction<MvpView> {
    /**
     * 0 targets StoreDetailView, 1 and 2 StoreDetailRevampView, 3 StoreDetailFragmentView, and 4
     * or any other value StoreDetailRevampFragmentView; run casts the view to that type, so a
     * mismatched view throws.
     */
    public final int kind;

    public final BasePresenter presenter;
    public final Integer storeKey;
    /**
     * Holds a String for kinds 0, 1, 3 and 4 and an Integer page for the rest; run casts it
     * unchecked, so the constructor used must match the kind.
     */
    public final Object payload;
    /**
     * Likewise an ArrayList of selections for the filtered kinds and an Integer count for the
     * paging kinds.
     */
    public final Serializable items;
    /**
     * For the filtered kinds it goes to the request factory; for the paging kinds it decides
     * whether progress is shown and is handed on to the loader.
     */
    public final boolean flag;


    /**
     * Constructor for the filtered loads: kinds 0, 1, 3 and 4.
     */
    public StoreDetailLoadAction(BasePresenter basePresenter, Integer storeKey, String payload, ArrayList items, boolean flag, int i) {
        this.kind = i;
        this.presenter = basePresenter;
        this.storeKey = storeKey;
        this.payload = payload;
        this.items = items;
        this.flag = flag;
    }

    /**
     * Constructor for the paging loads: kind 2, or any value above 4.
     */
    public StoreDetailLoadAction(boolean flag, BasePresenter basePresenter, Integer storeKey, Integer payload, Integer items, int i) {
        this.kind = i;
        this.flag = flag;
        this.presenter = basePresenter;
        this.storeKey = storeKey;
        this.payload = payload;
        this.items = items;
    }

    @Override
    public final void run(MvpView mvpView) {
        switch (this.kind) {
            case 0: {
                StoreDetailView storeDetailView = (StoreDetailView) mvpView;
                // Offline the call does nothing: no progress, no request and no callback reaches
                // the view.
                if (storeDetailView.isConnected()) {
                    storeDetailView.showProgress();
                    BasePresenter storeDetailPresenter = (StoreDetailPresenter) this.presenter;
                    // The presenter's Single starts the chain; the real request is only built when
                    // it emits, inside the flat-map.
                    SingleCreate singleCreate = storeDetailPresenter.createSingle();
                    Integer num = this.storeKey;
                    ArrayList arrayList = (ArrayList) this.items;
                    boolean z = this.flag;
                    String str = (String) this.payload;
                    // Same factory type as the other filtered cases, built from the stored fields
                    // plus a trailing number that differs per case, 0 to 3.
                    StoreDetailSearchFactory searchFactory = new StoreDetailSearchFactory(storeDetailPresenter, num, str, arrayList, z, 0);
                    CustomLocationAction mapper = new CustomLocationAction(searchFactory, 25);
                    // When applySchedulers yields null, no request is made.
                    Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(singleCreate, mapper));
                    if (single != null) {
                        StoreDetailCallback successCallback = new StoreDetailCallback(storeDetailView, 0);
                        CustomLocationAction onSuccess = new CustomLocationAction(successCallback, 26);
                        StoreDetailCallback errorCallback = new StoreDetailCallback(storeDetailView, 1);
                        CustomLocationAction onError = new CustomLocationAction(errorCallback, 27);
                        // One observer carries both outcomes; for a given request only one of its
                        // two consumers runs.
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        // Subscribing starts the request; the observer is tracked only afterwards.
                        single.subscribe(observer);
                        CompositeDisposable disposables = storeDetailPresenter.disposables;
                        if (disposables != null) {
                            // ConsumerSingleObserver is a Disposable, so clearing this composite
                            // cancels the request; with a null composite the request still runs
                            // but the presenter cannot cancel it.
                            disposables.add(observer);
                        }
                    }
                }
                return;
            }
            case 1: {
                StoreDetailRevampView storeDetailRevampView = (StoreDetailRevampView) mvpView;
                // The login state is read once when the action runs, and the success handler gets
                // that value even if it changes while the request is in flight.
                boolean i = Util.isLoggedIn();
                if (storeDetailRevampView.isConnected()) {
                    storeDetailRevampView.showProgress();
                    BasePresenter storeDetailRevampPresenter = (StoreDetailRevampPresenter) this.presenter;
                    SingleCreate singleCreate = storeDetailRevampPresenter.createSingle();
                    Integer num = this.storeKey;
                    ArrayList arrayList = (ArrayList) this.items;
                    boolean z = this.flag;
                    String str = (String) this.payload;
                    StoreDetailSearchFactory searchFactory = new StoreDetailSearchFactory(storeDetailRevampPresenter, num, str, arrayList, z, 1);
                    StoreDetailDispatcher mapper = new StoreDetailDispatcher(searchFactory, 21);
                    Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(singleCreate, mapper));
                    if (single != null) {
                        StoreDetailErrorHandler successHandler = new StoreDetailErrorHandler(storeDetailRevampView, i, 1);
                        StoreDetailDispatcher onSuccess = new StoreDetailDispatcher(successHandler, 22);
                        StoreDetailAction errorAction = new StoreDetailAction(storeDetailRevampView, 3);
                        StoreDetailDispatcher onError = new StoreDetailDispatcher(errorAction, 23);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        single.subscribe(observer);
                        CompositeDisposable disposables = storeDetailRevampPresenter.disposables;
                        if (disposables != null) {
                            disposables.add(observer);
                        }
                    }
                }
                return;
            }
            case 2: {
                BaseView storeDetailRevampView2 = (StoreDetailRevampView) mvpView;
                // Unlike the filtered kinds there is no connectivity check, so the request is made
                // even offline and a failure goes to the error consumer.
                boolean z = this.flag;
                if (z) {
                    storeDetailRevampView2.showProgress();
                }
                StoreDetailRevampPresenter storeDetailRevampPresenter2 = (StoreDetailRevampPresenter) this.presenter;
                SingleCreate singleCreate = storeDetailRevampPresenter2.createSingle();
                Integer num = this.storeKey;
                Integer page = (Integer) this.payload;
                // A page load builds its request from the store key and the page number in payload
                // rather than through the search factory.
                PageLoader pageLoader = new PageLoader(storeDetailRevampPresenter2, num, page);
                StoreDetailDispatcher mapper = new StoreDetailDispatcher(pageLoader, 11);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(singleCreate, mapper));
                if (single != null) {
                    Integer count = (Integer) this.items;
                    // Gets the count from items and the same progress flag, so the success path
                    // receives both values.
                    StoreDetailLoader storeDetailLoader = new StoreDetailLoader(0, storeDetailRevampView2, count, z);
                    StoreDetailDispatcher onSuccess = new StoreDetailDispatcher(storeDetailLoader, 12);
                    // An error hides the progress and shows the message, as on the fragment's paging.
                    StoreDetailAction errorAction = new StoreDetailAction((StoreDetailRevampView) storeDetailRevampView2, 6);
                    StoreDetailDispatcher onError = new StoreDetailDispatcher(errorAction, 23);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    CompositeDisposable disposables = storeDetailRevampPresenter2.disposables;
                    if (disposables != null) {
                        disposables.add(observer);
                    }
                }
                return;
            }
            case 3: {
                StoreDetailFragmentView storeDetailFragmentView = (StoreDetailFragmentView) mvpView;
                if (storeDetailFragmentView.isConnected()) {
                    storeDetailFragmentView.showProgress();
                    BasePresenter storeDetailFragmentPresenter = (StoreDetailFragmentPresenter) this.presenter;
                    SingleCreate singleCreate = storeDetailFragmentPresenter.createSingle();
                    Integer num = this.storeKey;
                    ArrayList arrayList = (ArrayList) this.items;
                    boolean z = this.flag;
                    String str = (String) this.payload;
                    StoreDetailSearchFactory searchFactory = new StoreDetailSearchFactory(storeDetailFragmentPresenter, num, str, arrayList, z, 2);
                    FragmentMapper mapper = new FragmentMapper(searchFactory, 8);
                    Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(singleCreate, mapper));
                    if (single != null) {
                        FragmentViewConsumer successConsumer = new FragmentViewConsumer(storeDetailFragmentView, 3);
                        FragmentMapper onSuccess = new FragmentMapper(successConsumer, 9);
                        FragmentViewConsumer errorConsumer = new FragmentViewConsumer(storeDetailFragmentView, 4);
                        FragmentMapper onError = new FragmentMapper(errorConsumer, 10);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        single.subscribe(observer);
                        CompositeDisposable disposables = storeDetailFragmentPresenter.disposables;
                        if (disposables != null) {
                            disposables.add(observer);
                        }
                    }
                }
                return;
            }
            case 4: {
                StoreDetailRevampFragmentView storeDetailRevampFragmentView = (StoreDetailRevampFragmentView) mvpView;
                // As in kind 1, the login state is captured before the request and forwarded to
                // the success updater.
                boolean i2 = Util.isLoggedIn();
                if (storeDetailRevampFragmentView.isConnected()) {
                    storeDetailRevampFragmentView.showProgress();
                    BasePresenter storeDetailRevampFragmentPresenter = (StoreDetailRevampFragmentPresenter) this.presenter;
                    SingleCreate singleCreate = storeDetailRevampFragmentPresenter.createSingle();
                    Integer num = this.storeKey;
                    ArrayList arrayList = (ArrayList) this.items;
                    boolean z = this.flag;
                    String str = (String) this.payload;
                    StoreDetailSearchFactory searchFactory = new StoreDetailSearchFactory(storeDetailRevampFragmentPresenter, num, str, arrayList, z, 3);
                    FragmentHandler mapper = new FragmentHandler(searchFactory, 1);
                    Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(singleCreate, mapper));
                    if (single != null) {
                        FragmentUpdater fragmentUpdater = new FragmentUpdater(storeDetailRevampFragmentView, i2, 0);
                        FragmentHandler onSuccess = new FragmentHandler(fragmentUpdater, 2);
                        FragmentErrorHandler fragmentErrorHandler = new FragmentErrorHandler(storeDetailRevampFragmentView, 4);
                        FragmentHandler onError = new FragmentHandler(fragmentErrorHandler, 3);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        single.subscribe(observer);
                        CompositeDisposable disposables = storeDetailRevampFragmentPresenter.disposables;
                        if (disposables != null) {
                            disposables.add(observer);
                        }
                    }
                }
                return;
            }
            default: {
                // Any kind above 4 lands here: a page load for the revamp fragment, mirroring kind
                // 2 but sending errors to the fragment's own handler.
                StoreDetailRevampFragmentView storeDetailRevampFragmentView2 = (StoreDetailRevampFragmentView) mvpView;
                boolean z2 = this.flag;
                // Progress only when requested, and again no connectivity guard.
                if (z2) {
                    storeDetailRevampFragmentView2.showProgress();
                }
                StoreDetailRevampFragmentPresenter storeDetailRevampFragmentPresenter2 = (StoreDetailRevampFragmentPresenter) this.presenter;
                SingleCreate singleCreate = storeDetailRevampFragmentPresenter2.createSingle();
                Integer num = this.storeKey;
                Integer page = (Integer) this.payload;
                FragmentLoader fragmentLoader = new FragmentLoader(storeDetailRevampFragmentPresenter2, num, page);
                FragmentHandler mapper = new FragmentHandler(fragmentLoader, 4);
                Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(singleCreate, mapper));
                if (single != null) {
                    Integer count = (Integer) this.items;
                    StoreDetailLoader storeDetailLoader = new StoreDetailLoader(1, storeDetailRevampFragmentView2, count, z2);
                    FragmentHandler onSuccess = new FragmentHandler(storeDetailLoader, 5);
                    FragmentErrorHandler fragmentErrorHandler = new FragmentErrorHandler(storeDetailRevampFragmentView2, 5);
                    FragmentHandler onError = new FragmentHandler(fragmentErrorHandler, 6);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    CompositeDisposable disposables = storeDetailRevampFragmentPresenter2.disposables;
                    if (disposables != null) {
                        disposables.add(observer);
                    }
                }
                return;
            }
        }
    }
}
