/*
 * Runs one API call for a repository as an RxJava Single source, or, through the four-argument
 * constructor, one add-or-remove request for a restaurant detail view. In subscribe(), kind picks
 * the repository and call: sign-up, guest login, profile update, vendor rating, or adding a
 * voucher for any other kind. Each call is wrapped with applySchedulers and subscribed with a
 * success consumer and an error consumer that both report to the caller's emitter. The observer is
 * then added to the given CompositeDisposable. run() is the Mosby ViewAction path and reads the
 * fields in the layout the four-argument constructor sets.
 */
package app.api;

import com.app.foodmandu.apiInterface.FoodmanduApiInterface;
import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.model.Signup;
import com.app.foodmandu.model.UpdateProfile;
import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.model.voucher.AddVoucherRequest;
import com.app.foodmandu.mvpArch.feature.repository.SignUpRepository;
import com.app.foodmandu.mvpArch.feature.repository.SplashScreenRepository;
import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository;
import com.app.foodmandu.mvpArch.feature.repository.VendorRatingRepository;
import com.app.foodmandu.mvpArch.feature.repository.VoucherVaultRepository;
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter;
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailView;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.app.foodmandu.util.extensions.RequestBodyExtensionKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.callback.ArgsSource;
import app.handlers.ActionResultHandler;
import app.restaurant.FunctionWrapper;
import app.restaurant.ViewActionWrapper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import retrofit2.Response;

/**
 * The fields are typed Object because their meaning depends on the constructor: in the repository
 * form, target is a BaseRepository and disposables a CompositeDisposable; in the view-action form,
 * target is a Boolean add flag, payload the presenter and disposables an Integer.
 */
public final class ApiCallSubscriber implements SingleOnSubscribe,  MvpBasePresenter.ViewAction<MvpView> {

    // Selects the request made in subscribe(); 5 marks the restaurant view action
    public final int kind;
    public final Object target;
    public final String authToken;
    public final Object payload;
    public final Object disposables;

    /**
     * Repository form: kind must match both the concrete repository type of target and the payload
     * type cast in subscribe(), e.g. kind 0 needs a SignUpRepository and a Signup payload, or the
     * casts throw ClassCastException.
     */
    public ApiCallSubscriber(BaseRepository target, String authToken, Object payload, CompositeDisposable disposables, int kind) {
        this.kind = kind;
        this.target = target;
        this.authToken = authToken;
        this.payload = payload;
        this.disposables = disposables;
    }

    /**
     * View-action form: kind is fixed at 5 and the Integer stored in disposables is later unboxed
     * by run() and handed to ActionResultHandler.
     */
    public ApiCallSubscriber(Boolean target, RestaurantDetailPresenter payload, String authToken, Integer disposables) {
        this.kind = 5;
        this.target = target;
        this.payload = payload;
        this.authToken = authToken;
        this.disposables = disposables;
    }


    @Override
    public void subscribe(SingleEmitter emitter) {
        ConsumerSingleObserver observer;
        CompositeDisposable disposable;
        // Every case follows the same steps with a different repository, API method and handlers.
        // A null API interface gives a null call, and if applySchedulers then yields null the case
        // subscribes nothing, so this method sends the emitter neither a value nor an error.
        switch (kind) {
            case 0:
                SignUpRepository signupRepo = (SignUpRepository) target;
                // The Signup payload is turned into a request body, and authToken is the first
                // argument of the call.
                Single<Response<GeneralSuccessResponse>> signupApiCall =
                        signupRepo.mApiInterface != null ? signupRepo.mApiInterface.signUp(authToken, RequestBodyExtensionKt.toRequestBody((Signup) payload)) : null;

                Single<Response<GeneralSuccessResponse>> signUpSingle = ExtensionsKt.applySchedulers(signupApiCall);

                if (signUpSingle != null) {
                    // The success consumer passes the response through StoreDetailInvokeFunction
                    // together with the repository; the error consumer passes failures to
                    // VoucherErrorHandler. Both are bound to the same emitter, so the outer Single
                    // finishes through whichever fires.
                    signUpSingle.subscribe(observer = new ConsumerSingleObserver<>(new VoucherConsumer(new StoreDetailInvokeFunction(emitter, signupRepo, 18), 11),
                            new VoucherConsumer(new VoucherErrorHandler(emitter, 2), 12)));
                    // Adding the observer to the composite lets its owner cancel the request in
                    // flight by clearing or disposing the composite; a null composite leaves the
                    // observer untracked.
                    disposable = (CompositeDisposable) disposables;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                break;
            case 1:
                SplashScreenRepository splashRepo = (SplashScreenRepository) target;
                FoodmanduApiInterface loginApiInterface = splashRepo.mLoginApiInterface;
                // Guest login sends two fixed client strings, then authToken, and the payload cast
                // to String.
                Single loginApiCall =
                        loginApiInterface != null ? loginApiInterface.guestLogin("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", authToken, (String) payload) : null;

                Single loginSingle = ExtensionsKt.applySchedulers(loginApiCall);

                if (loginSingle != null) {
                    loginSingle.subscribe(observer = new ConsumerSingleObserver<>(new VoucherConsumer(new StoreDetailInvokeFunction(emitter, splashRepo, 19), 13),
                            new VoucherConsumer(new VoucherErrorHandler(emitter, 3), 14)));
                    disposable = (CompositeDisposable) disposables;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                break;
            case 2:
                UpdateProfileRepository updateProfileRepo = (UpdateProfileRepository) target;
                Single<Response<GeneralSuccessResponse>> updateProfileApiCall =
                        updateProfileRepo.mApiInterface != null ? updateProfileRepo.mApiInterface.updateUserProfile(authToken, RequestBodyExtensionKt.toRequestBody((UpdateProfile) payload)) : null;

                Single<Response<GeneralSuccessResponse>> updateProfileSingle = ExtensionsKt.applySchedulers(updateProfileApiCall);

                if (updateProfileSingle != null) {
                    // Profile update routes success to UpdateProfileResultHandler instead of
                    // StoreDetailInvokeFunction.
                    updateProfileSingle.subscribe(observer = new ConsumerSingleObserver<>(new VoucherConsumer(new UpdateProfileResultHandler(emitter,
                            updateProfileRepo), 17),
                            new VoucherConsumer(new VoucherErrorHandler(emitter, 5), 18)));
                    disposable = (CompositeDisposable) disposables;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                break;
            case 3:
                VendorRatingRepository vendorRatingRepo = (VendorRatingRepository) target;
                // Vendor rating expects the payload to be a String.
                Single vendorRatingApiCall =
                        vendorRatingRepo.mApiInterface != null ? vendorRatingRepo.mApiInterface.getVendorRatingTest(authToken, (String) payload) : null;

                Single vendorRatingSingle = ExtensionsKt.applySchedulers(vendorRatingApiCall);

                if (vendorRatingSingle != null) {
                    vendorRatingSingle.subscribe(observer = new ConsumerSingleObserver<>(new VoucherConsumer(new StoreDetailInvokeFunction(emitter, vendorRatingRepo, 20), 19),
                            new VoucherConsumer(new VoucherErrorHandler(emitter, 6), 20)));

                    disposable = (CompositeDisposable) disposables;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                break;
            // Any kind outside 0 to 3 takes this branch.
            default: //VoucherVaultRepository
                VoucherVaultRepository voucherRepo = (VoucherVaultRepository) target;

                Single<Response<GeneralSuccessResponse>> addVoucherApiCall =
                        voucherRepo.mApiInterface != null ? voucherRepo.mApiInterface.addVoucher(authToken, RequestBodyExtensionKt.toRequestBody((AddVoucherRequest) payload)) : null;

                Single<Response<GeneralSuccessResponse>> addVoucherSingle = ExtensionsKt.applySchedulers(addVoucherApiCall);

                if (addVoucherSingle != null) {
                    // ResponseMapper with kind 1 takes its default branch, which emits the whole
                    // Response on success and turns 503 and other failures into errors.
                    addVoucherSingle.subscribe(observer = new ConsumerSingleObserver<>(new VoucherConsumer(new ResponseMapper(emitter, voucherRepo, 1), 23),
                            new VoucherConsumer(new VoucherErrorHandler(emitter, 8), 24)));
                    disposable = (CompositeDisposable) disposables;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                break;
        }



    }

    @Override
    public void run(MvpView view) {
        final RestaurantDetailView safeView = (RestaurantDetailView) view;
        // An inactive view gets nothing, not even the loading indicator; otherwise loading is
        // shown before the request starts.
        if (safeView.isActive()) {
            safeView.showLoading();
            Boolean add = (Boolean) ApiCallSubscriber.this.target;
            RestaurantDetailPresenter presenter = (RestaurantDetailPresenter) ApiCallSubscriber.this.payload;

            // The add flag picks the action string passed on to ArgsSource, e.g. true gives "Add"
            // and false gives "Remove".
            String action = add ? "Add" : "Remove";

            // The presenter's base Single is flat-mapped into the request that ArgsSource builds
            // from the token and action, so the request starts only after the base Single
            // succeeds.
            Single
                    apiCallSignal =
                    ExtensionsKt.applySchedulers(presenter.createBaseSingle().flatMap(
                            new VoucherConsumer(new ArgsSource(presenter, ApiCallSubscriber.this.authToken, action, 23), 29)));

            if (apiCallSignal != null) {
                // Success goes to ActionResultHandler with the token, the add flag and the Integer
                // from disposables; errors go to ViewActionWrapper on the same view.
                ConsumerSingleObserver captured = new ConsumerSingleObserver<>(new FunctionWrapper(new ActionResultHandler(ApiCallSubscriber.this.authToken, add, (Integer) this.disposables, safeView, 9), 0),
                        new FunctionWrapper(new ViewActionWrapper
                                (safeView, 0), 1));
                apiCallSignal.subscribe(captured);

                // The observer is tracked by the presenter's composite rather than by the
                // disposables field, which holds an Integer in this form.
                CompositeDisposable compositeDisposable = presenter.compositeDisposable;
                if (compositeDisposable != null) {
                    compositeDisposable.add(captured);
                }
            }
        }

    }
}
