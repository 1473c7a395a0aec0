/*
 * Starts a data load for one of two screens picked by kind: 0 drives the delete-account note
 * screen, and any other value drives the home screen. Each branch shows loading, takes the
 * presenter's prepareRequest Single and flat-maps it into the screen's request. It subscribes with
 * a success callback that also receives flag and an error callback bound to the view, then
 * registers the observer with the presenter's CompositeDisposable. The presenter is held as Object
 * and cast only in run, so kind, presenter and view must belong to the same screen or a
 * ClassCastException is thrown.
 */
package app.ui.listeners;

import app.callback.ActionWrapper;

import app.cartcheckout.CartMapper;

import com.app.foodmandu.feature.bottomNav.home.HomePresenter;
import com.app.foodmandu.feature.bottomNav.home.HomeView;
import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.feature.shared.base.BaseView;
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNotePresenter;
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

import app.home.ErrorMapper;
import app.home.HomeErrorCallback;
import app.home.HomeRequestFunction;

public final class PresenterLoadAction implements MvpBasePresenter.ViewAction<MvpView> {
    public final int kind;
    /**
     * Forwarded unchanged to the success-side ViewCallbackWrapper in both branches; run reads it
     * nowhere else.
     */
    public final boolean flag;

    public final Object presenter;

    public PresenterLoadAction(final int kind, final Object obj, final boolean z) {
        this .kind = kind;
        this .presenter = obj;
        this .flag = z;
    }

    @Override
    public void run(MvpView v) {
        switch (this .kind) {
            case 0:{
                // Held as BaseView, which is all that showLoading and the callbacks below need.
                final BaseView deleteAccountImportantNoteView = (DeleteAccountImportantNoteView) v;
                deleteAccountImportantNoteView.showLoading();
                final BasePresenter deleteAccountImportantNotePresenter = (DeleteAccountImportantNotePresenter) this .presenter;
                // After the cast this branch uses only BasePresenter members, namely
                // prepareRequest and compositeDisposable.
                final SingleCreate requestSource = deleteAccountImportantNotePresenter.prepareRequest();
                // The mapper turns the first Single's value into the account request through the
                // presenter-bound ActionWrapper. SingleFlatMap subscribes to that inner Single
                // only after the first one succeeds.
                final CartMapper requestMapper = new CartMapper(new ActionWrapper(deleteAccountImportantNotePresenter, 10), 2);
                final Single map2 = ExtensionsKt.applySchedulers(new SingleFlatMap<>(requestSource, requestMapper));
                if (map2 != null) {
                    // The success callback gets flag together with the view, the same pattern the
                    // home branch uses with a different int.
                    final ViewCallbackWrapper view = new ViewCallbackWrapper(deleteAccountImportantNoteView, this .flag, 0);
                    final CartMapper successMapper = new CartMapper(view, 3);
                    final ActionWrapper consumer3 = new ActionWrapper(deleteAccountImportantNoteView, 11);
                    final CartMapper errorMapper = new CartMapper(consumer3, 4);
                    final ConsumerSingleObserver consumerSingleObserver2 = new ConsumerSingleObserver(successMapper, errorMapper);
                    map2.subscribe(consumerSingleObserver2);
                    CompositeDisposable compositeDisposable2 = deleteAccountImportantNotePresenter.compositeDisposable;
                    // Every return here and below ends run, so neither branch falls through into
                    // the other.
                    if (compositeDisposable2 != null) {
                        compositeDisposable2.add(consumerSingleObserver2);
                        return;
                    }
                    return;
                }
                return;
            }

            default:
                HomeView homeView = (HomeView) v;
                homeView.showLoading();
                final HomePresenter homePresenter = (HomePresenter) this .presenter;
                final SingleCreate homeSource = homePresenter.prepareRequest();
                // For home, ErrorMapper and HomeRequestFunction take the roles that CartMapper and
                // ActionWrapper play in case 0.
                final ErrorMapper requestMapper = new ErrorMapper(new HomeRequestFunction(homePresenter, 1), 0);
                final Single map = ExtensionsKt.applySchedulers(new SingleFlatMap<>(homeSource, requestMapper));
                if (map != null) {
                    final ViewCallbackWrapper consumer = new ViewCallbackWrapper(homeView, this .flag, 8);
                    final ErrorMapper successMapper = new ErrorMapper(consumer, 1);
                    final HomeErrorCallback consumer2 = new HomeErrorCallback(homeView, 5);
                    final ErrorMapper errorMapper = new ErrorMapper(consumer2, 2);
                    final ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(successMapper, errorMapper);
                    map.subscribe(consumerSingleObserver);
                    CompositeDisposable compositeDisposable = homePresenter.compositeDisposable;
                    // When the presenter has no container, the observer still runs but is not
                    // disposed along with the presenter.
                    if (compositeDisposable != null) {
                        compositeDisposable.add(consumerSingleObserver);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
