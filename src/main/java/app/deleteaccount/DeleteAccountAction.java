/*
 * Runs one of two account-deletion requests on the view, with the pipeline chosen by the mode set
 * at construction. Mode 0 builds a Single from a DeleteAccountLambda and subscribes it with
 * ManagerSource and FlatMapAdapter consumers. That request shows no loading and is not added to
 * the presenter's disposables. Every other mode shows loading, then flat-maps the presenter's
 * createSingle() through an ActionWrapper. Its success and error go to EmitterErrorHandler
 * consumers bound to the view, and the observer is added to the presenter's CompositeDisposable.
 */
package app.deleteaccount;

import app.callback.ActionWrapper;

import app.welvezo.ManagerSource;

import app.dispatch.LambdaDispatcher;

import app.rxfunctions.FlatMapAdapter;

import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountPresenter;
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

/**
 * The view given to run is cast to DeleteAccountView, so any other view type throws
 * ClassCastException.
 */
public final class DeleteAccountAction implements MvpBasePresenter.ViewAction<MvpView> {
    public final int mode;
    public final DeleteAccountPresenter presenter;

    @Override
    public void run(MvpView view) {
        int i = this.mode;
        DeleteAccountView deleteAccountView = (DeleteAccountView) view;
        switch (i) {
            case 0:
                DeleteAccountPresenter deleteAccountPresenter = this.presenter;
                // getClass() only checks the repository for null: it throws NullPointerException
                // before the request is built. The repository is not otherwise used in this
                // branch.
                deleteAccountPresenter.repository.getClass();
                SingleCreate create = new SingleCreate(new DeleteAccountLambda(20));
                Single single = ExtensionsKt.applySchedulers(create);
                if (single != null) {
                    // The subscription is not kept in the composite, so disposing the presenter
                    // does not cancel this request.
                    single.subscribe(new ConsumerSingleObserver<>(new ManagerSource(new LambdaDispatcher(5), 5), new FlatMapAdapter(new LambdaDispatcher(6), 28)));
                    return;
                }
                return;
            default:
                // Loading is shown before the request is built, and the view consumers below
                // receive both outcomes.
                deleteAccountView.showLoading();
                BasePresenter basePresenter = this.presenter;
                SingleFlatMap flatMap = new SingleFlatMap(basePresenter.createSingle(), new FlatMapAdapter(new ActionWrapper(basePresenter, 8), 25));
                Single single2 = ExtensionsKt.applySchedulers(flatMap);
                if (single2 != null) {
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(new FlatMapAdapter(new EmitterErrorHandler(deleteAccountView, 1), 26), new FlatMapAdapter(new EmitterErrorHandler(deleteAccountView, 2), 27));
                    single2.subscribe(observer);
                    // The observer is added after subscribing. A null composite leaves the running
                    // request untracked.
                    CompositeDisposable compositeDisposable = basePresenter.compositeDisposable;
                    if (compositeDisposable != null) {
                        compositeDisposable.add(observer);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public DeleteAccountAction(DeleteAccountPresenter deleteAccountPresenter, int mode) {
        this.mode = mode;
        this.presenter = deleteAccountPresenter;
    }

}
