/*
 * A Mosby ViewAction that, for an active restaurant detail view, shows loading and starts a
 * request chained onto the presenter's base Single through LocationFetchFunction with the
 * restaurant id and coordinates. Success and error both return to the same view through
 * ViewActionWrapper, and the observer is added to the presenter's CompositeDisposable so the
 * presenter can cancel the request.
 */
package app.restaurant;

import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter;
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class RestaurantLocationAction implements MvpBasePresenter.ViewAction<MvpView> {

    public final RestaurantDetailPresenter presenter;
    public final int restaurantId;
    public final double latitude;
    public final double longitude;
    public RestaurantLocationAction(RestaurantDetailPresenter presenter, int restaurantId, double latitude, double longitude) {
        this.presenter = presenter;
        this.restaurantId = restaurantId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run(MvpView view) {
        final RestaurantDetailView safeView = (RestaurantDetailView) view;
        // An inactive view is left untouched, and no request is made.
        if (safeView.isActive()) {
            safeView.showLoading();
            Single apiCallSignal =
                    ExtensionsKt.applySchedulers(this.presenter.createBaseSingle()
                            .flatMap(new FunctionWrapper(new LocationFetchFunction(this.presenter, this.restaurantId, this.latitude, this.longitude), 8)));

            if (apiCallSignal != null) {
                    // The two ViewActionWrapper instances wrap the same view; only their int
                    // arguments differ, selecting the success and error handling.
                    ConsumerSingleObserver captured = new ConsumerSingleObserver<>(new FunctionWrapper(new ViewActionWrapper(safeView, 5), 9),
                        new FunctionWrapper(new ViewActionWrapper(safeView, 6), 10));
                apiCallSignal.subscribe(captured);

                CompositeDisposable compositeDisposable = this.presenter.compositeDisposable;
                // With no composite, the request still runs but the presenter cannot dispose it.
                if (compositeDisposable != null) {
                    compositeDisposable.add(captured);
                }
            }
        }

    }
}
