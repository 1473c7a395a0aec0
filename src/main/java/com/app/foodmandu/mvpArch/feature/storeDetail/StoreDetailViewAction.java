/*
 * Starts one of two store detail loads for a StoreDetailView, chosen by the kind number, and only
 * while the view is online. Each shows progress and flat-maps the presenter's source Single into a
 * request built by a PresenterLoader. The request runs on the shared schedulers, and an observer
 * whose consumers report to the view is subscribed and added to the presenter's disposables. The
 * two kinds differ only in the loader's number, the wrapper classes and the callback numbers used.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.mvpArch.feature.customLocation.CustomLocationAction;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

public final class StoreDetailViewAction implements MvpBasePresenter.ViewAction<MvpView> {
    /**
     * 0 selects the first branch; any other value selects the second.
     */
    public final int kind;

    public final StoreDetailPresenter presenter;

    public StoreDetailViewAction(StoreDetailPresenter storeDetailPresenter, int i) {
        this.kind = i;
        this.presenter = storeDetailPresenter;
    }

    @Override
    public final void run(MvpView mvpView) {
        int i = this.kind;
        StoreDetailView storeDetailView = (StoreDetailView) mvpView;
        switch (i) {
            case 0: {
                // Offline nothing happens, so the view gets neither progress nor a callback.
                if (storeDetailView.isConnected()) {
                    storeDetailView.showProgress();
                    StoreDetailPresenter storeDetailPresenter = this.presenter;
                    SingleCreate singleCreate = storeDetailPresenter.createSingle();
                    // Loader number 1 here and 0 in the other branch; the view callbacks are 6 and
                    // 7 here, 2 and 3 there.
                    PresenterLoader presenterLoader = new PresenterLoader(storeDetailPresenter, 1);
                    StoreDetailDispatcher mapper = new StoreDetailDispatcher(presenterLoader, 4);
                    Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(singleCreate, mapper));
                    if (single != null) {
                        StoreDetailCallback successCallback = new StoreDetailCallback(storeDetailView, 6);
                        StoreDetailDispatcher onSuccess = new StoreDetailDispatcher(successCallback, 5);
                        StoreDetailCallback errorCallback = new StoreDetailCallback(storeDetailView, 7);
                        StoreDetailDispatcher onError = new StoreDetailDispatcher(errorCallback, 6);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        single.subscribe(observer);
                        CompositeDisposable disposables = storeDetailPresenter.disposables;
                        if (disposables != null) {
                            disposables.add(observer);
                        }
                    }
                }
                return;
            }
            default: {
                if (storeDetailView.isConnected()) {
                    // Progress is shown before the request is built, so it is visible for the
                    // whole round trip.
                    storeDetailView.showProgress();
                    StoreDetailPresenter storeDetailPresenter = this.presenter;
                    SingleCreate singleCreate = storeDetailPresenter.createSingle();
                    PresenterLoader presenterLoader = new PresenterLoader(storeDetailPresenter, 0);
                    CustomLocationAction mapper = new CustomLocationAction(presenterLoader, 28);
                    Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(singleCreate, mapper));
                    if (single != null) {
                        StoreDetailCallback successCallback = new StoreDetailCallback(storeDetailView, 2);
                        CustomLocationAction onSuccess = new CustomLocationAction(successCallback, 29);
                        StoreDetailCallback errorCallback = new StoreDetailCallback(storeDetailView, 3);
                        StoreDetailDispatcher onError = new StoreDetailDispatcher(errorCallback, 0);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        single.subscribe(observer);
                        // As in the first branch, a null composite leaves the request running but
                        // not cancellable through the presenter.
                        CompositeDisposable disposables = storeDetailPresenter.disposables;
                        if (disposables != null) {
                            disposables.add(observer);
                        }
                    }
                }
                return;
            }
        }
    }
}
