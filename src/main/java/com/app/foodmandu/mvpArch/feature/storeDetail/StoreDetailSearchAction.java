/*
 * Starts a request built from the given string while the view is online and sends the response to
 * one of the view's two callbacks, one for success and one for error. The request flat-maps the
 * presenter's source Single into a request that a FavouriteItemMapper builds from the string, then
 * runs on the shared schedulers. Its observer joins the presenter's disposables so it is cancelled
 * along with them.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

public final class StoreDetailSearchAction implements MvpBasePresenter.ViewAction<MvpView> {
    public final StoreDetailPresenter presenter;
    /**
     * Passed on as given; no trimming or empty check happens here.
     */
    public final String query;

    public StoreDetailSearchAction(StoreDetailPresenter storeDetailPresenter, String str) {
        this.presenter = storeDetailPresenter;
        this.query = str;
    }

    @Override
    public final void run(MvpView mvpView) {
        StoreDetailView storeDetailView = (StoreDetailView) mvpView;
        // Offline the action does nothing, and unlike the load actions it shows no progress in
        // either case.
        if (storeDetailView.isConnected()) {
            BasePresenter storeDetailPresenter = this.presenter;
            SingleCreate singleCreate = storeDetailPresenter.createSingle();
            FavouriteItemMapper favouriteItemMapper = new FavouriteItemMapper(storeDetailPresenter, this.query, 1);
            StoreDetailDispatcher mapper = new StoreDetailDispatcher(favouriteItemMapper, 1);
            Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(singleCreate, mapper));
            if (single != null) {
                StoreDetailCallback successCallback = new StoreDetailCallback(storeDetailView, 4);
                StoreDetailDispatcher onSuccess = new StoreDetailDispatcher(successCallback, 2);
                StoreDetailCallback errorCallback = new StoreDetailCallback(storeDetailView, 5);
                StoreDetailDispatcher onError = new StoreDetailDispatcher(errorCallback, 3);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                single.subscribe(observer);
                // A null composite leaves the request running but outside the presenter's
                // cancellation.
                CompositeDisposable disposables = storeDetailPresenter.disposables;
                if (disposables != null) {
                    disposables.add(observer);
                }
            }
        }
    }
}
