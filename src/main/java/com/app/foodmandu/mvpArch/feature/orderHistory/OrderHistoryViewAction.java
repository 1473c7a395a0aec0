/*
 * A Mosby view action that, when run against the attached view, starts one network request and
 * routes its result back to that view. Every mode builds the same pipeline. It takes the
 * presenter's token Single and flat-maps it into a request built from the payload. It then applies
 * the shared schedulers and subscribes with separate success and error consumers. Finally it
 * registers the subscription with the presenter's CompositeDisposable. The mode decides which
 * view, presenter and payload types are cast to, so the constructor arguments must match the mode
 * or run throws ClassCastException.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory;

import app.callback.ArgsSource;

import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem;
import com.app.foodmandu.mvpArch.feature.customLocation.CustomLocationAction;
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationAction;
import com.app.foodmandu.mvpArch.feature.storeDetail.FavouriteItemMapper;
import com.app.foodmandu.mvpArch.feature.storeDetail.PageLoader;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailAction;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailDispatcher;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailErrorHandler;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampView;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentErrorHandler;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentHandler;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentLoader;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.FragmentUpdater;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.dispatch.LambdaDispatcher;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;

public final class OrderHistoryViewAction implements MvpBasePresenter.ViewAction<MvpView> {
   /**
    * Mode 0 is the order-history favourite toggle. Modes 1 and 2 use StoreDetailRevampPresenter,
    * and mode 3 and the default use StoreDetailRevampFragmentPresenter.
    */
   public final int mode;
   public final BasePresenter presenter;
   /**
    * The payload is a String in mode 0, a FavouriteItem in modes 1 and 3, and an Integer in mode 2
    * and the default.
    */
   public final Object payload;
   /**
    * In mode 0 this chooses the "Add" or "Remove" action string. In the other modes it is handed
    * to the success handler.
    */
   public final boolean addFlag;

   public OrderHistoryViewAction(BasePresenter presenter, Object payload, boolean addFlag, int arg) {
      this.mode = arg;
      this.presenter = presenter;
      this.payload = payload;
      this.addFlag = addFlag;
   }

   /**
    * This constructor always sets mode 0, so the payload must be the String identifier used by the
    * order-history favourite request. Note the argument order differs from the general
    * constructor.
    */
   public OrderHistoryViewAction(boolean addFlag, OrderHistoryPresenter presenter, String payload) {
      this.mode = 0;
      this.addFlag = addFlag;
      this.presenter = presenter;
      this.payload = payload;
   }

   @Override
   public final void run(MvpView v) {
      switch(this.mode) {
         case 0: {
            OrderHistoryView view = (OrderHistoryView)v;
            view.showLoading();
            // For example, addFlag true with payload "x" builds a request carrying "x" and "Add".
            String action = this.addFlag ? "Add" : "Remove";
            OrderHistoryPresenter orderHistoryPresenter = (OrderHistoryPresenter)this.presenter;
            // SingleFlatMap waits for this token Single and feeds its value to the mapper, which
            // produces the actual request Single.
            Single disposable = orderHistoryPresenter.getTokenSingle();
            CustomLocationAction mapper = new CustomLocationAction(new ArgsSource(orderHistoryPresenter, (String)this.payload, action, 18), 18);
            Single single = ExtensionsKt.applySchedulers(new SingleFlatMap(disposable, mapper));
            // When applySchedulers yields null, nothing is subscribed or registered.
            if (single != null) {
               OrderHistoryResultHandler resultAction = new OrderHistoryResultHandler(view, 0);
               CustomLocationAction onSuccess = new CustomLocationAction(resultAction, 13);
               // The error handler uses mode 1, which calls hideLoading and then
               // onFavouriteUpdateFailed with the error message.
               OrderHistoryResultHandler errorAction = new OrderHistoryResultHandler(view, 1);
               CustomLocationAction onError = new CustomLocationAction(errorAction, 14);
               // The RxJava ConsumerSingleObserver calls exactly one of the two consumers. It is
               // also a Disposable, which is why it can be added to the composite below.
               ConsumerSingleObserver observable = new ConsumerSingleObserver(onSuccess, onError);
               // Subscribing is what starts the token fetch and the request; building the chain
               // alone does nothing.
               single.subscribe(observable);
               CompositeDisposable disposables = orderHistoryPresenter.compositeDisposable;
               // Registering the observer lets the presenter dispose the pending request along
               // with its other subscriptions. This step is skipped when the presenter's composite
               // is null.
               if (disposables != null) {
                  disposables.add(observable);
               }
            }
            break;
         }
         case 1: {
            // Unlike modes 0 and 2, this mode does not call showLoading before the request.
            StoreDetailRevampView view = (StoreDetailRevampView)v;
            StoreDetailRevampPresenter storeDetailPresenter = (StoreDetailRevampPresenter)this.presenter;
            Single disposable = storeDetailPresenter.getTokenSingle();
            StoreDetailDispatcher mapper = new StoreDetailDispatcher(new FavouriteItemMapper(storeDetailPresenter, (FavouriteItem)this.payload, 5), 27);
            Single single = ExtensionsKt.applySchedulers(new SingleFlatMap(disposable, mapper));
            if (single != null) {
               StoreDetailErrorHandler resultAction = new StoreDetailErrorHandler(view, this.addFlag, 2);
               StoreDetailDispatcher onSuccess = new StoreDetailDispatcher(resultAction, 28);
               // The error consumer here is built from a LambdaDispatcher and is not given the
               // view.
               LambdaDispatcher actionThird = new LambdaDispatcher(22);
               PreferredLocationAction onError = new PreferredLocationAction(actionThird, 3);
               ConsumerSingleObserver observable = new ConsumerSingleObserver(onSuccess, onError);
               single.subscribe(observable);
               CompositeDisposable disposables = storeDetailPresenter.compositeDisposable;
               if (disposables != null) {
                  disposables.add(observable);
               }
            }
            break;
         }
         case 2: {
            StoreDetailRevampView view = (StoreDetailRevampView)v;
            view.showLoading();
            StoreDetailRevampPresenter storeDetailPresenter = (StoreDetailRevampPresenter)this.presenter;
            Single disposable = storeDetailPresenter.getTokenSingle();
            // Here the payload must be an Integer, which goes to PageLoader together with the
            // presenter.
            StoreDetailDispatcher mapper = new StoreDetailDispatcher(new PageLoader(storeDetailPresenter, (Integer)this.payload), 18);
            Single single = ExtensionsKt.applySchedulers(new SingleFlatMap(disposable, mapper));
            if (single != null) {
               // The success handler receives addFlag, as in mode 1, but with handler mode 0
               // instead of 2.
               StoreDetailErrorHandler resultAction = new StoreDetailErrorHandler(view, this.addFlag, 0);
               StoreDetailDispatcher onSuccess = new StoreDetailDispatcher(resultAction, 19);
               StoreDetailAction actionThird = new StoreDetailAction(view, 2);
               StoreDetailDispatcher onError = new StoreDetailDispatcher(actionThird, 20);
               ConsumerSingleObserver observable = new ConsumerSingleObserver(onSuccess, onError);
               single.subscribe(observable);
               CompositeDisposable disposables = storeDetailPresenter.compositeDisposable;
               if (disposables != null) {
                  disposables.add(observable);
               }
            }
            break;
         }
         case 3: {
            // Mode 3 follows the same steps as mode 1, but uses the fragment view and presenter,
            // and the FavouriteItem request is built by StoreDetailInvokeFunction.
            StoreDetailRevampFragmentView view = (StoreDetailRevampFragmentView)v;
            StoreDetailRevampFragmentPresenter storeDetailPresenter = (StoreDetailRevampFragmentPresenter)this.presenter;
            Single disposable = storeDetailPresenter.getTokenSingle();
            FragmentHandler mapper = new FragmentHandler(new StoreDetailInvokeFunction(storeDetailPresenter, (FavouriteItem)this.payload, 5), 13);
            Single single = ExtensionsKt.applySchedulers(new SingleFlatMap(disposable, mapper));
            if (single != null) {
               FragmentUpdater resultAction = new FragmentUpdater(view, this.addFlag, 2);
               FragmentHandler onSuccess = new FragmentHandler(resultAction, 14);
               FragmentErrorHandler actionThird = new FragmentErrorHandler(view, 8);
               FragmentHandler onError = new FragmentHandler(actionThird, 15);
               ConsumerSingleObserver observable = new ConsumerSingleObserver(onSuccess, onError);
               single.subscribe(observable);
               CompositeDisposable disposables = storeDetailPresenter.compositeDisposable;
               if (disposables != null) {
                  disposables.add(observable);
               }
            }
            break;
         }
         // Every mode above 3 or below 0 ends up here. This branch loads data for the fragment,
         // using an Integer payload passed to FragmentLoader.
         default: {
            StoreDetailRevampFragmentView view = (StoreDetailRevampFragmentView)v;
            view.showLoading();
            StoreDetailRevampFragmentPresenter storeDetailPresenter = (StoreDetailRevampFragmentPresenter)this.presenter;
            Single disposable = storeDetailPresenter.getTokenSingle();
            FragmentHandler mapper = new FragmentHandler(new FragmentLoader(storeDetailPresenter, (Integer)this.payload), 7);
            Single single = ExtensionsKt.applySchedulers(new SingleFlatMap(disposable, mapper));
            if (single != null) {
               FragmentUpdater resultAction = new FragmentUpdater(view, this.addFlag, 1);
               FragmentHandler onSuccess = new FragmentHandler(resultAction, 8);
               // Both fragment branches build their error consumer from FragmentErrorHandler with
               // the view, differing only in its mode argument.
               FragmentErrorHandler actionThird = new FragmentErrorHandler(view, 6);
               FragmentHandler onError = new FragmentHandler(actionThird, 9);
               ConsumerSingleObserver observable = new ConsumerSingleObserver(onSuccess, onError);
               single.subscribe(observable);
               CompositeDisposable disposables = storeDetailPresenter.compositeDisposable;
               if (disposables != null) {
                  disposables.add(observable);
               }
            }
         }
      }
   }
}
