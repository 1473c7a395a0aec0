/*
 * Runs one of many presenter or repository actions, chosen by an integer case id, with four
 * untyped fields filled by whichever constructor built the object. As a Mosby view action, run
 * gets the view and does one of two things: it checks form input, or it subscribes a prepared
 * RxJava Single and adds the observer to the presenter's CompositeDisposable. As a
 * SingleOnSubscribe, subscribe calls one API endpoint through the repository in target and passes
 * the emitter into the observer's success and error callbacks. The login branch of run builds a
 * nested instance with case 22 as its Single source. The form branches hand a follow-up action to
 * the presenter. As an access token listener, the object resends a stored request once a token
 * arrives.
 */
package app.callback;

import app.api.CallbackDispatcher;
import app.api.CartConfirmResponseHandler;
import app.api.DirectionResponseHandler;
import app.api.ErrorEmitterHandler;
import app.api.FeedbackEmitterCallback;
import app.api.SocialLoginResultFunction;
import app.api.SaveStepFunction;
import app.api.ShoppingCartCallback;
import app.api.VoucherConsumer;
import app.api.VoucherErrorHandler;
import app.cartview.EditCartMapper;
import app.cartview.EditCartViewConsumer;
import app.editcart.ErrorMapper;
import app.loginview.CompletionFunction;
import app.loginview.ViewRetryMapper;
import app.ordertasks.ErrorConsumer;
import app.welvezo.EmitterErrorWrapper;
import app.welvezo.ConsumerAdapter;
import app.welvezo.EmitterConsumer;
import app.welvezo.EmitterResponseCallback;
import app.welvezo.EmitterResultCallback;
import app.welvezo.EmitterSuccessCallback;
import app.welvezo.OrderEmitterCallback;
import app.searchview.SearchViewConsumer;
import app.callback.args.CapturedArgsFunction;
import app.storemenu.ViewErrorConsumer;
import app.storesearch.FavouriteMapper;

import android.content.Context;
import android.location.Location;

import com.app.foodmandu.apiInterface.AsyncHttpClient;
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler;
import com.app.foodmandu.apiInterface.FoodmanduApiInterface;
import com.app.foodmandu.apiInterface.RequestParams;
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter;
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailView;
import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.feature.shared.repository.CheckOutRepository;
import com.app.foodmandu.feature.shared.repository.DeleteAccountRepository;
import com.app.foodmandu.feature.shared.repository.HomeRepository;
import com.app.foodmandu.feature.shared.repository.OrderRepository;
import com.app.foodmandu.feature.shared.repository.RestaurantRepository;
import com.app.foodmandu.feature.shared.repository.VendorRepository;
import com.app.foodmandu.model.AddAddressDTO;
import com.app.foodmandu.model.CancelOrderRequest;
import com.app.foodmandu.model.UpdateProfile;
import com.app.foodmandu.model.changePassword.ChangePasswordRequest;
import com.app.foodmandu.model.checkout.CheckoutOrderRequest;
import com.app.foodmandu.model.checkout.CheckoutValidate;
import com.app.foodmandu.model.deleteAccount.DeleteAccountRequest;
import com.app.foodmandu.model.forgotPaswordRequest.ForgotPasswordRequest;
import com.app.foodmandu.model.request.feedback.SendOrderFeedbackRequest;
import com.app.foodmandu.model.response.customerFeedback.CustomerFeedBack;
import com.app.foodmandu.model.response.feedbackNew.FeedbackResponseNew;
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem;
import com.app.foodmandu.model.response.shoppingCarts.FoodCart;
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordPresenter;
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordView;
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogPresenter;
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogView;
import com.app.foodmandu.mvpArch.feature.login.LoginInteractor;
import com.app.foodmandu.mvpArch.feature.login.LoginPresenter;
import com.app.foodmandu.mvpArch.feature.login.LoginView;
import com.app.foodmandu.mvpArch.feature.reOrder.ReOrderDataClass;
import com.app.foodmandu.mvpArch.feature.repository.AddAddressRepository;
import com.app.foodmandu.mvpArch.feature.repository.CartConfirmRepository;
import com.app.foodmandu.mvpArch.feature.repository.ChangePasswordRepository;
import com.app.foodmandu.mvpArch.feature.repository.DirectionMapRepository;
import com.app.foodmandu.mvpArch.feature.repository.ForgotPasswordDialogRepository;
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository;
import com.app.foodmandu.mvpArch.feature.repository.LoginRepository;
import com.app.foodmandu.mvpArch.feature.repository.ManageDeliveryAddressRepository;
import com.app.foodmandu.mvpArch.feature.repository.SendFeedbackRepository;
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository;
import com.app.foodmandu.mvpArch.feature.shared.model.RegisterToken;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouritePresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteView;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchView;
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.SearchConsumer;
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfilePresenter;
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileView;
import com.app.foodmandu.network.FoodManduRestClient;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.app.foodmandu.util.extensions.RequestBodyExtensionKt;
import com.app.foodmandu.util.prefs.Prefs;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import retrofit2.Response;

/**
 * Shared task object: caseId selects which view action or single source is run
 * with the captured arguments.
 */
public final class ActionSingleTask implements MvpBasePresenter.ViewAction, SingleOnSubscribe, FoodManduRestClient.AccessTokenTaskCompleteListener {

    /**
     * Selects the branch. run handles 0, 1, 9, 10, 11 and 12 and sends any other value to its
     * login branch. subscribe handles 2 to 8 and 15 to 28 and sends any other value to the
     * cart-item change. The token callback ignores it, and the first constructor fixes it at 14.
     */
    public final int caseId;
    /**
     * Holds the presenter, repository or response handler that a branch casts to its own type; in
     * the form checks it holds the second entered string instead. A wrong type for the chosen case
     * fails with ClassCastException only when that branch runs.
     */
    public final Object target;
    /**
     * Holds the Context, the CompositeDisposable or the form's presenter, depending on the
     * constructor. The subscribe branches and the login branch test it for null before adding an
     * observer, while the form branches cast it and call it directly.
     */
    public final Object extra; // may be null
    /**
     * Branch input, depending on caseId: a request object later turned into a request body, a
     * plain string, a Location, an Integer, or the third entered string of a form.
     */
    public final Object payload;
    /**
     * First argument of most API calls in subscribe (the login call passes it second), the first
     * entered string in the form checks, and the request key handed back to sendRequest in the
     * token path.
     */
    public final Object key;

    /**
     * Used for the access token path. caseId is fixed at 14 and the four arguments are stored in
     * the roles that onAccessTokenTaskComplete later casts them back to before calling
     * sendRequest.
     */
    public ActionSingleTask(Context context, AsyncHttpResponseHandler responseHandler, RequestParams requestParams, String requestKey) {
        this.caseId = 14;
        this.target = responseHandler;
        this.extra = context;
        this.key = requestKey;
        this.payload = requestParams;
    }

    /**
     * Stores the arguments without checks; the branch chosen by caseId decides the types they must
     * have. Case 0, for example, expects a CancelOrderRequest payload, a Context in extra and a
     * String key.
     */
    public ActionSingleTask(BasePresenter orderHistoryDetailPresenter, Object payload, Object extra, Object key, int caseId) {
        this.caseId = caseId;
        this.target = orderHistoryDetailPresenter;
        this.payload = payload;
        this.extra = extra;
        this.key = key;
    }

    /**
     * The CompositeDisposable goes into extra, where the subscribe branches and the login branch
     * of run look for it. Passing null means observers are still subscribed but never tracked for
     * disposal.
     */
    public ActionSingleTask(Object target, String key, Object payload, CompositeDisposable compositeDisposable, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.key = key;
        this.payload = payload;
        this.extra = compositeDisposable;
    }

    /**
     * Used for the form checks: key, target and payload carry the three entered strings, and extra
     * the presenter that receives the follow-up action. Case 10 reads them as first name, last
     * name and phone; case 11 as old, new and confirmation password.
     */
    public ActionSingleTask(String key, String target, String payload, BasePresenter loginPresenter, int caseId) {
        this.caseId = caseId;
        this.key = key;
        this.target = target;
        this.payload = payload;
        this.extra = loginPresenter;
    }

    /**
     * Called with the result of a token request; accessToken must not be null, because isEmpty is
     * called on it directly. An empty token reports failure to the stored handler with status 401
     * and a fixed message. Any other token resends the stored request with the saved context,
     * params and key; the token value itself is not passed along.
     */
    @Override
    public void onAccessTokenTaskComplete(String accessToken) {
        AsyncHttpClient asyncHttpClient = FoodManduRestClient.client;
        boolean isEmpty = accessToken.isEmpty();
        Object handler = this.target;
        if (isEmpty) {
            ((AsyncHttpResponseHandler) handler).onFailure(401, "Something went wrong. Please try again.", new Throwable());
            return;
        }
        FoodManduRestClient.sendRequest((Context) this.extra, (AsyncHttpResponseHandler) handler, (RequestParams) this.payload, (String) this.key);
    }

    /**
     * The view is cast to the type each case needs, so caseId and the actual view must match.
     * Network cases build a Single, subscribe it and register the observer so the presenter can
     * dispose it. Form cases only touch the view and, on valid input, hand another action to the
     * presenter's runAction.
     */
    @Override
    public void run(Object mvpView) {
        switch (this.caseId) {
            case 0:
                OrderHistoryDetailView orderHistoryDetailView = (OrderHistoryDetailView) mvpView;
                OrderHistoryDetailPresenter orderHistoryDetailPresenter = (OrderHistoryDetailPresenter) this.target;
                // The repository is reached through the presenter's interactor field; a null
                // interactor throws here, before any request is built.
                OrderRepository orderRepository = orderHistoryDetailPresenter.interactor.orderRepository;
                // The cancel call runs through an ActionCallback with selector 4 on the order
                // repository. Its observer goes into the presenter's disposables, so disposing
                // those also disposes the call.
                Single repoAdapter = ExtensionsKt.prepare(new SingleCreate(new ActionCallback(orderRepository, 4, (CancelOrderRequest) this.payload, orderHistoryDetailPresenter.disposables)));
                // Stays null when prepare returns null, which skips both the subscription and the
                // disposable registration below.
                ConsumerSingleObserver observer = null;
                if (repoAdapter != null) {
                    // Success goes to an ArgsSource that holds the Context, the presenter and the
                    // key under selector 0. Errors go to the view under selector 7. Each side is
                    // wrapped in ErrorConsumer with its own selector.
                    observer = new ConsumerSingleObserver(new ErrorConsumer(new ArgsSource((Context) this.extra, 0, orderHistoryDetailPresenter, (String) this.key), 24), new ErrorConsumer(new ViewCallback(orderHistoryDetailView, 7), 25));
                    repoAdapter.subscribe(observer);
                }
                // The observer is registered after subscribing, so it is added even if the request
                // already ended. A CompositeDisposable that is already disposed disposes any added
                // item at once.
                if (observer != null) {
                    CompositeDisposable compositeDisposable = orderHistoryDetailPresenter.disposables;
                    if (compositeDisposable != null) {
                        compositeDisposable.add(observer);
                    }
                }
                break;
            case 1:
                StoreMenuFavouriteView storeMenuFavouriteView = (StoreMenuFavouriteView) mvpView;
                StoreMenuFavouritePresenter storeFavouritePresenter = (StoreMenuFavouritePresenter) this.target;
                // Starts from the presenter's own source Single and flat-maps its value into a
                // function carrying presenter, payload, extra and key with selector 0. The
                // favourites request therefore waits until that source succeeds, and a failing
                // source goes straight to the error consumer without calling the function.
                Single repoAdapter2 = ExtensionsKt.prepare(new SingleFlatMap(storeFavouritePresenter.createSourceSingle(),
                        new ErrorHandlerWrapper(new CapturedArgsFunction((Object) storeFavouritePresenter, (Object) this.payload, (Object) this.extra, (Object) this.key, 0), 12)));
                if (repoAdapter2 != null) {
                    // Both result paths go to the favourites view, with selector 4 for success and
                    // 5 for error. Unlike cases 9 and 12, no progress indicator is shown first.
                    ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(new ErrorHandlerWrapper(new ViewErrorConsumer(storeMenuFavouriteView, 4), 13), new ErrorHandlerWrapper(new ViewErrorConsumer(storeMenuFavouriteView, 5), 14));
                    repoAdapter2.subscribe(consumerSingleObserver);
                    CompositeDisposable compositeDisposable4 = storeFavouritePresenter.disposables;
                    if (compositeDisposable4 != null) {
                        compositeDisposable4.add(consumerSingleObserver);
                    }
                }
                break;
            case 9:
                StoreSearchView storeSearchView = (StoreSearchView) mvpView;
                // Progress is shown before the request starts and nothing in this branch hides it;
                // that is left to the view consumers subscribed below.
                storeSearchView.showProgress();
                StoreSearchPresenter storeSearchPresenter = (StoreSearchPresenter) this.target;
                // Same flat-map shape as case 1 but with selector 3 in the captured function, so
                // the search request starts only after the presenter's source emits.
                Single repoAdapter8 = ExtensionsKt.prepare(new SingleFlatMap(storeSearchPresenter.createSourceSingle(),
                        new FavouriteMapper(new CapturedArgsFunction((Object) storeSearchPresenter, (Object) this.payload, (Object) this.extra, (Object) this.key, 3), 13)));
                if (repoAdapter8 != null) {
                    ConsumerSingleObserver consumerSingleObserver7 = new ConsumerSingleObserver(
                            new FavouriteMapper(new SearchViewConsumer(storeSearchView, 6), 14),
                            new FavouriteMapper(new SearchViewConsumer(storeSearchView, 7), 15));
                    repoAdapter8.subscribe(consumerSingleObserver7);
                    CompositeDisposable compositeDisposable9 = storeSearchPresenter.disposables;
                    if (compositeDisposable9 != null) {
                        compositeDisposable9.add(consumerSingleObserver7);
                    }
                }
                break;
            case 10:
                UpdateProfileView updateProfileView = (UpdateProfileView) mvpView;
                // The phone number is invalid if any listed symbol, a backslash or a hyphen
                // appears anywhere in it; the hyphen is literal because it ends the character
                // class. For example, "98-12345678" is rejected.
                Pattern pattern = Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!-]");
                String firstName = (String) this.key;
                boolean namesValid;
                // A first name needs at least 3 characters. A failure shows its error, but
                // checking continues, so the errors of every field can appear together.
                if (firstName.length() == 0 || firstName.length() < 3) {
                    updateProfileView.showFirstNameError();
                    namesValid = false;
                } else {
                    namesValid = true;
                }
                String lastName = (String) this.target;
                // The last name follows the same 3-character rule. This check can only clear
                // namesValid, never set it, so one bad name is enough to block saving.
                if (lastName.length() == 0 || lastName.length() < 3) {
                    updateProfileView.showLastNameError();
                    namesValid = false;
                }
                String phone = (String) this.payload;
                boolean profileValid = false;
                // The phone must have at least 10 characters and contain no space and no pattern
                // character. profileValid takes the names result only when the phone passes. So
                // "Ab" with phone "9812345678" shows the first-name error and sends nothing, and a
                // 9-digit phone shows the length error even if both names are valid.
                if (phone.length() == 0 || phone.length() < 10) {
                    updateProfileView.showPhoneLengthError();
                } else if (!pattern.matcher(phone).find() && !StringsKt.contains(phone, " ", false)) {
                    profileValid = namesValid;
                } else {
                    updateProfileView.showPhoneFormatError();
                }
                if (profileValid) {
                    updateProfileView.showProgress();
                    // The display name joins the two names with one space, so "Abc" and "Def" give
                    // "Abc Def"; the two parts are also passed separately along with the phone.
                    UpdateProfile updateProfile = new UpdateProfile(firstName + " " + lastName, phone, firstName, lastName);
                    UpdateProfilePresenter updateProfilePresenter = (UpdateProfilePresenter) this.extra;
                    // The actual update runs as a separate presenter action with selector 12,
                    // after the progress indicator is already visible.
                    updateProfilePresenter.runAction(new PresenterViewAction(updateProfilePresenter, updateProfile, 12));
                }
                break;
            case 11:
                ChangePasswordView changePasswordView = (ChangePasswordView) mvpView;
                String oldPassword = (String) this.key;
                boolean fieldsValid;
                // The old password only has to be non-empty; the new and confirmation passwords
                // need at least 6 characters. Each field's error is shown or hidden on every run,
                // so errors from an earlier attempt clear once the field is fixed.
                if (oldPassword.length() == 0) {
                    changePasswordView.showOldPasswordError();
                    fieldsValid = false;
                } else {
                    changePasswordView.hideOldPasswordError();
                    fieldsValid = true;
                }
                String newPassword = (String) this.target;
                // A failing new password clears the fieldsValid value set by the old-password
                // check; this check never sets it back to true.
                if (newPassword.length() == 0 || newPassword.length() < 6) {
                    changePasswordView.showNewPasswordError();
                    fieldsValid = false;
                } else {
                    changePasswordView.hideNewPasswordError();
                }
                String confirmPassword = (String) this.payload;
                boolean passwordsValid = false;
                // passwordsValid becomes true only when the confirmation passes its length check
                // and both earlier checks passed.
                if (confirmPassword.length() == 0 || confirmPassword.length() < 6) {
                    changePasswordView.showConfirmPasswordError();
                } else {
                    changePasswordView.hideConfirmPasswordError();
                    passwordsValid = fieldsValid;
                }
                if (passwordsValid) {
                    // Equality is checked last, and only after every length check passes.
                    // "secret1" and "secret2" pass the length rules with 7 characters each, but
                    // end in the mismatch error with no request sent.
                    if (newPassword.equals(confirmPassword)) {
                        changePasswordView.showProgress();
                        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(oldPassword, newPassword, confirmPassword);
                        ChangePasswordPresenter changePasswordPresenter = (ChangePasswordPresenter) this.extra;
                        // The request carries the old, new and confirmation passwords and is
                        // handed to the presenter as action 21.
                        changePasswordPresenter.runAction(new PresenterViewAction(changePasswordPresenter, changePasswordRequest, 21));
                    } else {
                        changePasswordView.showPasswordMismatchError();
                    }
                }
                break;
            case 12:
                EditShoppingCartDialogView editShoppingCartDialogView = (EditShoppingCartDialogView) mvpView;
                // Shows progress, then follows the same flat-map shape as the search case, with
                // selector 7. Success and error go to the dialog view with selectors 0 and 1.
                editShoppingCartDialogView.showProgress();
                BasePresenter editShoppingCartDialogPresenter = (EditShoppingCartDialogPresenter) this.target;
                Single repoAdapter9 = ExtensionsKt.prepare(new SingleFlatMap(editShoppingCartDialogPresenter.createSourceSingle(),
                        new ErrorMapper(new CapturedArgsFunction((Object) editShoppingCartDialogPresenter, (Object) this.payload, (Object) this.extra, (Object) this.key, 7), 27)));
                if (repoAdapter9 != null) {
                    ConsumerSingleObserver consumerSingleObserver8 = new ConsumerSingleObserver(
                            new ErrorMapper(new EditCartViewConsumer(editShoppingCartDialogView, 0), 28),
                            new ErrorMapper(new EditCartViewConsumer(editShoppingCartDialogView, 1), 29));
                    repoAdapter9.subscribe(consumerSingleObserver8);
                    CompositeDisposable compositeDisposable11 = editShoppingCartDialogPresenter.disposables;
                    if (compositeDisposable11 != null) {
                        compositeDisposable11.add(consumerSingleObserver8);
                    }
                }
                break;
            // Any caseId not listed above lands here and is treated as a login: target must be a
            // LoginPresenter and extra a CompositeDisposable or null.
            default:
                LoginView loginView2 = (LoginView) mvpView;
                loginView2.showProgress();
                // The stored access token preference is removed before the login request is built,
                // whether or not the login later succeeds.
                Prefs.remove("key_prefs_access_token");
                LoginInteractor loginInteractor2 = ((LoginPresenter) this.target).interactor;
                CompositeDisposable compositeDisposable10 = (CompositeDisposable) this.extra;
                // Remains null when the presenter has no interactor or the interactor has no
                // repository. prepare then receives null, and only a non-null result is
                // subscribed.
                SingleCreate loginSource = null;
                if (loginInteractor2 != null) {
                    LoginRepository loginRepository = loginInteractor2.loginRepository;
                    if (loginRepository != null) {
                        // The source is another instance of this class with case 22, built through
                        // the target, key, payload and disposable constructor. Key and payload
                        // reach the login call in subscribe unchanged, and the same disposable
                        // tracks both the inner API observer and this outer one.
                        loginSource = new SingleCreate(new ActionSingleTask(loginRepository, (String) this.key, (String) this.payload, compositeDisposable10, 22));
                    }
                }
                Single repoAdapter10 = ExtensionsKt.prepare(loginSource);
                if (repoAdapter10 != null) {
                    // Success and error both reach the login view, through selectors 5 and 0 of
                    // the view wrapper.
                    ConsumerSingleObserver consumerSingleObserver9 = new ConsumerSingleObserver(new CompletionFunction(new ViewRetryMapper(loginView2, 5), 2), new EditCartMapper(new ViewRetryMapper(loginView2, 0), 23));
                    repoAdapter10.subscribe(consumerSingleObserver9);
                    if (compositeDisposable10 != null) {
                        compositeDisposable10.add(consumerSingleObserver9);
                    }
                }
                break;
        }
    }

    /**
     * Each case reads the api field of the repository in target and calls one endpoint. It
     * subscribes the resulting Single with a ConsumerSingleObserver whose success and error
     * consumers both hold the emitter. The observer is added to the CompositeDisposable in extra
     * when one is present, so disposing it also drops the inner call. A null api passes null to
     * prepare, and only a non-null result is subscribed.
     */
    @Override
    public void subscribe(SingleEmitter singleEmitter) {
        switch (this.caseId) {
            case 2:
                BaseRepository checkOutRepository = (CheckOutRepository) this.target;
                FoodmanduApiInterface checkOutApi = checkOutRepository.api;
                // Object payloads such as CheckoutValidate are converted with toRequestBody before
                // the call; a null result from prepare ends the branch without subscribing
                // anything.
                Single validateSingle = ExtensionsKt.prepare(checkOutApi != null ? checkOutApi.validateRequest((String) this.key, RequestBodyExtensionKt.toRequestBody((CheckoutValidate) this.payload)) : null);
                if (validateSingle != null) {
                    ConsumerSingleObserver validateObserver = new ConsumerSingleObserver(new ErrorHandlerWrapper(new BiCallback(singleEmitter, checkOutRepository, 8), 25), new ErrorHandlerWrapper(new EmitterConsumer(singleEmitter, 2), 26));
                    validateSingle.subscribe(validateObserver);
                    CompositeDisposable compositeDisposable25 = (CompositeDisposable) this.extra;
                    // Each case returns right after its own work. This null check only skips
                    // tracking, because the request is already subscribed at this point.
                    if (compositeDisposable25 == null) {
                        return;
                    }
                    compositeDisposable25.add(validateObserver);
                    return;
                }
                return;
            case 3:
                DeleteAccountRepository deleteAccountRepository = (DeleteAccountRepository) this.target;
                FoodmanduApiInterface deleteAccountApi = deleteAccountRepository.api;
                // The DeleteAccountRequest payload is sent as a request body. Success goes through
                // EmitterSuccessCallback with the repository and selector 0, and errors through
                // EmitterConsumer with selector 3.
                Single deleteAccountSingle = ExtensionsKt.prepare(deleteAccountApi != null ? deleteAccountApi.deleteAccount((String) this.key, RequestBodyExtensionKt.toRequestBody((DeleteAccountRequest) this.payload)) : null);
                if (deleteAccountSingle != null) {
                    ConsumerSingleObserver deleteAccountObserver = new ConsumerSingleObserver(new ErrorHandlerWrapper(new EmitterSuccessCallback(singleEmitter, deleteAccountRepository, 0), 27), new ErrorHandlerWrapper(new EmitterConsumer(singleEmitter, 3), 28));
                    deleteAccountSingle.subscribe(deleteAccountObserver);
                    CompositeDisposable compositeDisposable26 = (CompositeDisposable) this.extra;
                    if (compositeDisposable26 == null) {
                        return;
                    }
                    compositeDisposable26.add(deleteAccountObserver);
                    return;
                }
                return;
            case 4:
                HomeRepository homeRepository = (HomeRepository) this.target;
                FoodmanduApiInterface homeApi = homeRepository.api;
                Single cityStatus = null;
                if (homeApi != null) {
                    // The payload must be a Location. Coordinates become decimal strings through
                    // String.valueOf, so a latitude of 27.7 is sent as "27.7". The location is
                    // read only when api is non-null.
                    Location location = (Location) this.payload;
                    String latitude = String.valueOf(location.getLatitude());
                    String longitude = String.valueOf(location.getLongitude());
                    cityStatus = homeApi.callCityStatus((String) this.key, latitude, longitude);
                }
                Single cityStatusSingle = ExtensionsKt.prepare(cityStatus);
                if (cityStatusSingle != null) {
                    ConsumerSingleObserver cityStatusObserver = new ConsumerSingleObserver(new ConsumerAdapter(new EmitterResponseCallback(singleEmitter, homeRepository, 2), 6), new ConsumerAdapter(new EmitterConsumer(singleEmitter, 8), 7));
                    cityStatusSingle.subscribe(cityStatusObserver);
                    CompositeDisposable compositeDisposable27 = (CompositeDisposable) this.extra;
                    if (compositeDisposable27 == null) {
                        return;
                    }
                    compositeDisposable27.add(cityStatusObserver);
                    return;
                }
                return;
            case 5:
                OrderRepository orderRepository = (OrderRepository) this.target;
                FoodmanduApiInterface orderApi = orderRepository.api;
                // The payload string is passed unchanged as the second argument. Order detail here
                // and reorder in case 6 share OrderEmitterCallback, with selectors 1 and 2.
                Single orderDetailSingle = ExtensionsKt.prepare(orderApi != null ? orderApi.getOrderHistoryDetail((String) this.key, (String) this.payload) : null);
                if (orderDetailSingle != null) {
                    ConsumerSingleObserver orderDetailObserver = new ConsumerSingleObserver(new ConsumerAdapter(new OrderEmitterCallback(singleEmitter, orderRepository, 1), 12), new ConsumerAdapter(new EmitterConsumer(singleEmitter, 11), 13));
                    orderDetailSingle.subscribe(orderDetailObserver);
                    CompositeDisposable compositeDisposable28 = (CompositeDisposable) this.extra;
                    if (compositeDisposable28 == null) {
                        return;
                    }
                    compositeDisposable28.add(orderDetailObserver);
                    return;
                }
                return;
            case 6:
                OrderRepository reorderRepository = (OrderRepository) this.target;
                FoodmanduApiInterface reorderApi = reorderRepository.api;
                // The reorder payload must be a ReOrderDataClass and is sent as a request body.
                Single reorderSingle = ExtensionsKt.prepare(reorderApi != null ? reorderApi.postReorder((String) this.key, RequestBodyExtensionKt.toRequestBody((ReOrderDataClass) this.payload)) : null);
                if (reorderSingle != null) {
                    ConsumerSingleObserver reorderObserver = new ConsumerSingleObserver(new ConsumerAdapter(new OrderEmitterCallback(singleEmitter, reorderRepository, 2), 14), new ConsumerAdapter(new EmitterConsumer(singleEmitter, 12), 15));
                    reorderSingle.subscribe(reorderObserver);
                    CompositeDisposable compositeDisposable29 = (CompositeDisposable) this.extra;
                    if (compositeDisposable29 == null) {
                        return;
                    }
                    compositeDisposable29.add(reorderObserver);
                    return;
                }
                return;
            case 7:
                RestaurantRepository restaurantRepository = (RestaurantRepository) this.target;
                FoodmanduApiInterface restaurantApi = restaurantRepository.api;
                // Vendor timing here and vendor availability in case 8 both pass key and payload
                // as plain strings, with no request body.
                Single vendorTimingSingle = ExtensionsKt.prepare(restaurantApi != null ? restaurantApi.getVendorTiming((String) this.key, (String) this.payload) : null);
                if (vendorTimingSingle != null) {
                    ConsumerSingleObserver vendorTimingObserver = new ConsumerSingleObserver(new ConsumerAdapter(new EmitterResultCallback(singleEmitter, restaurantRepository, 3), 23), new ConsumerAdapter(new EmitterConsumer(singleEmitter, 16), 24));
                    vendorTimingSingle.subscribe(vendorTimingObserver);
                    CompositeDisposable compositeDisposable30 = (CompositeDisposable) this.extra;
                    if (compositeDisposable30 == null) {
                        return;
                    }
                    compositeDisposable30.add(vendorTimingObserver);
                    return;
                }
                return;
            case 8:
                BaseRepository vendorRepository = (VendorRepository) this.target;
                FoodmanduApiInterface vendorApi = vendorRepository.api;
                Single availabilitySingle = ExtensionsKt.prepare(vendorApi != null ? vendorApi.vendorAvailability((String) this.key, (String) this.payload) : null);
                if (availabilitySingle != null) {
                    ConsumerSingleObserver availabilityObserver = new ConsumerSingleObserver(new EmitterErrorWrapper(new BiCallback(singleEmitter, vendorRepository, 10), 15), new EmitterErrorWrapper(new EmitterConsumer(singleEmitter, 27), 16));
                    availabilitySingle.subscribe(availabilityObserver);
                    CompositeDisposable compositeDisposable31 = (CompositeDisposable) this.extra;
                    if (compositeDisposable31 == null) {
                        return;
                    }
                    compositeDisposable31.add(availabilityObserver);
                    return;
                }
                return;
            case 15:
                BaseRepository addAddressRepository = (AddAddressRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface = addAddressRepository.api;
                // The address add or update sends the AddAddressDTO as a request body. Its error
                // side uses the app.api ConsumerAdapter, a different class from the app.welvezo
                // ConsumerAdapter used in cases 4 to 7.
                Single doOnError2 = ExtensionsKt.prepare(foodmanduApiInterface != null ? foodmanduApiInterface.addOrUpdateUserAddress((String) this.key, RequestBodyExtensionKt.toRequestBody((AddAddressDTO) this.payload)) : null);
                if (doOnError2 != null) {
                    ConsumerSingleObserver consumerSingleObserver36 = new ConsumerSingleObserver(new SearchConsumer(new StoreDetailInvokeFunction(singleEmitter, addAddressRepository, 10), 29), new app.api.ConsumerAdapter(new EmitterConsumer(singleEmitter, 28), 0));
                    doOnError2.subscribe(consumerSingleObserver36);
                    CompositeDisposable compositeDisposable32 = (CompositeDisposable) this.extra;
                    if (compositeDisposable32 == null) {
                        return;
                    }
                    compositeDisposable32.add(consumerSingleObserver36);
                    return;
                }
                return;
            case 16:
                CartConfirmRepository cartConfirmRepository2 = (CartConfirmRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface2 = cartConfirmRepository2.api;
                // Checkout sends the CheckoutOrderRequest as a request body. Success goes through
                // CartConfirmResponseHandler with selector 9.
                Single doOnError3 = ExtensionsKt.prepare(foodmanduApiInterface2 != null ? foodmanduApiInterface2.checkoutOrders((String) this.key, RequestBodyExtensionKt.toRequestBody((CheckoutOrderRequest) this.payload)) : null);
                if (doOnError3 != null) {
                    ConsumerSingleObserver consumerSingleObserver37 = new ConsumerSingleObserver(new app.api.ConsumerAdapter(new CartConfirmResponseHandler(singleEmitter, cartConfirmRepository2, 9), 22), new app.api.ConsumerAdapter(new ErrorEmitterHandler(singleEmitter, 9), 3));
                    doOnError3.subscribe(consumerSingleObserver37);
                    CompositeDisposable compositeDisposable33 = (CompositeDisposable) this.extra;
                    if (compositeDisposable33 == null) {
                        return;
                    }
                    compositeDisposable33.add(consumerSingleObserver37);
                    return;
                }
                return;
            case 17:
                CartConfirmRepository cartConfirmRepository3 = (CartConfirmRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface3 = cartConfirmRepository3.api;
                // Voucher list request: the payload must be an Integer, the status is fixed to
                // ACTIVE, and the other four filters are passed as null.
                Single doOnError4 = ExtensionsKt.prepare(foodmanduApiInterface3 != null ? foodmanduApiInterface3.getVoucherVaultList((String) this.key, (Integer) this.payload, null, null, "ACTIVE", null, null) : null);
                if (doOnError4 != null) {
                    ConsumerSingleObserver consumerSingleObserver38 = new ConsumerSingleObserver(new app.api.ConsumerAdapter(new CartConfirmResponseHandler(singleEmitter, cartConfirmRepository3, 0), 4), new app.api.ConsumerAdapter(new ErrorEmitterHandler(singleEmitter, 0), 5));
                    doOnError4.subscribe(consumerSingleObserver38);
                    CompositeDisposable compositeDisposable34 = (CompositeDisposable) this.extra;
                    if (compositeDisposable34 == null) {
                        return;
                    }
                    compositeDisposable34.add(consumerSingleObserver38);
                    return;
                }
                return;
            case 18:
                ChangePasswordRepository changePasswordRepository = (ChangePasswordRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface4 = changePasswordRepository.api;
                // The payload must be a ChangePasswordRequest and is sent as a request body.
                // Success goes through StoreDetailInvokeFunction with selector 12.
                Single doOnError5 = ExtensionsKt.prepare(foodmanduApiInterface4 != null ? foodmanduApiInterface4.changePassword((String) this.key, RequestBodyExtensionKt.toRequestBody((ChangePasswordRequest) this.payload)) : null);
                if (doOnError5 != null) {
                    ConsumerSingleObserver consumerSingleObserver39 = new ConsumerSingleObserver(new app.api.ConsumerAdapter(new StoreDetailInvokeFunction(singleEmitter, changePasswordRepository, 12), 23), new app.api.ConsumerAdapter(new ErrorEmitterHandler(singleEmitter, 10), 24));
                    doOnError5.subscribe(consumerSingleObserver39);
                    CompositeDisposable compositeDisposable35 = (CompositeDisposable) this.extra;
                    if (compositeDisposable35 == null) {
                        return;
                    }
                    compositeDisposable35.add(consumerSingleObserver39);
                    return;
                }
                return;
            case 19:
                DirectionMapRepository directionMapRepository = (DirectionMapRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface5 = directionMapRepository.api;
                // The address lookup takes the payload as a plain string rather than a request
                // body.
                Single doOnError6 = ExtensionsKt.prepare(foodmanduApiInterface5 != null ? foodmanduApiInterface5.getAddress((String) this.key, (String) this.payload) : null);
                if (doOnError6 != null) {
                    ConsumerSingleObserver consumerSingleObserver40 = new ConsumerSingleObserver(new app.api.ConsumerAdapter(new DirectionResponseHandler(singleEmitter, directionMapRepository, 1), 27), new app.api.ConsumerAdapter(new ErrorEmitterHandler(singleEmitter, 12), 28));
                    doOnError6.subscribe(consumerSingleObserver40);
                    CompositeDisposable compositeDisposable36 = (CompositeDisposable) this.extra;
                    if (compositeDisposable36 == null) {
                        return;
                    }
                    compositeDisposable36.add(consumerSingleObserver40);
                    return;
                }
                return;
            case 20:
                ForgotPasswordDialogRepository forgotPasswordDialogRepository = (ForgotPasswordDialogRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface6 = forgotPasswordDialogRepository.api;
                // The ForgotPasswordRequest payload is sent as a request body. Both sides are
                // wrapped in CallbackDispatcher, with selectors 1 and 2.
                Single doOnError7 = ExtensionsKt.prepare(foodmanduApiInterface6 != null ? foodmanduApiInterface6.forgotPassword((String) this.key, RequestBodyExtensionKt.toRequestBody((ForgotPasswordRequest) this.payload)) : null);
                if (doOnError7 != null) {
                    ConsumerSingleObserver consumerSingleObserver41 = new ConsumerSingleObserver(new CallbackDispatcher(new StoreDetailInvokeFunction(singleEmitter, forgotPasswordDialogRepository, 14), 1), new CallbackDispatcher(new ErrorEmitterHandler(singleEmitter, 14), 2));
                    doOnError7.subscribe(consumerSingleObserver41);
                    CompositeDisposable compositeDisposable37 = (CompositeDisposable) this.extra;
                    if (compositeDisposable37 == null) {
                        return;
                    }
                    compositeDisposable37.add(consumerSingleObserver41);
                    return;
                }
                return;
            case 21:
                HomePageLayoutRepository homePageLayoutRepository = (HomePageLayoutRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface7 = homePageLayoutRepository.api;
                // The RegisterToken payload is sent as a request body. Success goes through
                // SaveStepFunction with the repository and selector 1.
                Single doOnError8 = ExtensionsKt.prepare(foodmanduApiInterface7 != null ? foodmanduApiInterface7.registerPushToken((String) this.key, RequestBodyExtensionKt.toRequestBody((RegisterToken) this.payload)) : null);
                if (doOnError8 != null) {
                    ConsumerSingleObserver consumerSingleObserver42 = new ConsumerSingleObserver(new CallbackDispatcher(new SaveStepFunction(singleEmitter, homePageLayoutRepository, 1), 5), new CallbackDispatcher(new ErrorEmitterHandler(singleEmitter, 16), 6));
                    doOnError8.subscribe(consumerSingleObserver42);
                    CompositeDisposable compositeDisposable38 = (CompositeDisposable) this.extra;
                    if (compositeDisposable38 == null) {
                        return;
                    }
                    compositeDisposable38.add(consumerSingleObserver42);
                    return;
                }
                return;
            case 22:
                LoginRepository loginRepository = (LoginRepository) this.target;
                // This case reads authApi rather than api, so a repository with only api set never
                // reaches the login call.
                FoodmanduApiInterface foodmanduApiInterface8 = loginRepository.authApi;
                // Key and payload go second and third, together with fixed client and grant-type
                // values. Both come unchanged from the login branch of run.
                Single doOnError9 = ExtensionsKt.prepare(foodmanduApiInterface8 != null ? foodmanduApiInterface8.login("", (String) this.key, (String) this.payload, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password") : null);
                if (doOnError9 != null) {
                    ConsumerSingleObserver consumerSingleObserver43 = new ConsumerSingleObserver(new CallbackDispatcher(new SocialLoginResultFunction(singleEmitter, loginRepository, 1), 9), new CallbackDispatcher(new ErrorEmitterHandler(singleEmitter, 18), 10));
                    doOnError9.subscribe(consumerSingleObserver43);
                    CompositeDisposable compositeDisposable39 = (CompositeDisposable) this.extra;
                    if (compositeDisposable39 == null) {
                        return;
                    }
                    compositeDisposable39.add(consumerSingleObserver43);
                    return;
                }
                return;
            case 23:
                ManageDeliveryAddressRepository manageDeliveryAddressRepository = (ManageDeliveryAddressRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface9 = manageDeliveryAddressRepository.api;
                // The API Single is subscribed as returned, without going through prepare. A null
                // api skips the branch entirely.
                Single<Response<String>> deleteAddress = foodmanduApiInterface9 != null ? foodmanduApiInterface9.deleteAddress((String) this.key, (String) this.payload) : null;
                if (deleteAddress != null) {
                    ConsumerSingleObserver consumerSingleObserver44 = new ConsumerSingleObserver(new CallbackDispatcher(new StoreDetailInvokeFunction(singleEmitter, manageDeliveryAddressRepository, 15), 12), new CallbackDispatcher(new ErrorEmitterHandler(singleEmitter, 19), 14));
                    deleteAddress.subscribe(consumerSingleObserver44);
                    CompositeDisposable compositeDisposable40 = (CompositeDisposable) this.extra;
                    if (compositeDisposable40 == null) {
                        return;
                    }
                    compositeDisposable40.add(consumerSingleObserver44);
                    return;
                }
                return;
            case 24:
                SendFeedbackRepository sendFeedbackRepository = (SendFeedbackRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface10 = sendFeedbackRepository.api;
                // The SendOrderFeedbackRequest payload is sent as a request body. The three
                // feedback cases use FeedbackEmitterCallback with selectors 0, 2 and 1.
                Single doOnError10 = ExtensionsKt.prepare(foodmanduApiInterface10 != null ? foodmanduApiInterface10.doOrderFeedbackTest((String) this.key, RequestBodyExtensionKt.toRequestBody((SendOrderFeedbackRequest) this.payload)) : null);
                if (doOnError10 != null) {
                    ConsumerSingleObserver consumerSingleObserver45 = new ConsumerSingleObserver(new CallbackDispatcher(new FeedbackEmitterCallback(singleEmitter, sendFeedbackRepository, 0), 22), new CallbackDispatcher(new ErrorEmitterHandler(singleEmitter, 24), 23));
                    doOnError10.subscribe(consumerSingleObserver45);
                    CompositeDisposable compositeDisposable41 = (CompositeDisposable) this.extra;
                    if (compositeDisposable41 == null) {
                        return;
                    }
                    compositeDisposable41.add(consumerSingleObserver45);
                    return;
                }
                return;
            case 25:
                SendFeedbackRepository sendFeedbackRepository2 = (SendFeedbackRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface11 = sendFeedbackRepository2.api;
                // The CustomerFeedBack payload is sent as a request body.
                Single doOnError11 = ExtensionsKt.prepare(foodmanduApiInterface11 != null ? foodmanduApiInterface11.doCustomerFeedback((String) this.key, RequestBodyExtensionKt.toRequestBody((CustomerFeedBack) this.payload)) : null);
                if (doOnError11 != null) {
                    ConsumerSingleObserver consumerSingleObserver46 = new ConsumerSingleObserver(new CallbackDispatcher(new FeedbackEmitterCallback(singleEmitter, sendFeedbackRepository2, 2), 26), new CallbackDispatcher(new ErrorEmitterHandler(singleEmitter, 23), 21));
                    doOnError11.subscribe(consumerSingleObserver46);
                    CompositeDisposable compositeDisposable42 = (CompositeDisposable) this.extra;
                    if (compositeDisposable42 == null) {
                        return;
                    }
                    compositeDisposable42.add(consumerSingleObserver46);
                    return;
                }
                return;
            case 26:
                SendFeedbackRepository sendFeedbackRepository3 = (SendFeedbackRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface12 = sendFeedbackRepository3.api;
                // Like the address deletion, this Single is subscribed directly without prepare,
                // with the payload passed as a plain string.
                Single<Response<FeedbackResponseNew>> orderFeedbackTest = foodmanduApiInterface12 != null ? foodmanduApiInterface12.getOrderFeedbackTest((String) this.key, (String) this.payload) : null;
                if (orderFeedbackTest != null) {
                    ConsumerSingleObserver consumerSingleObserver47 = new ConsumerSingleObserver(new CallbackDispatcher(new FeedbackEmitterCallback(singleEmitter, sendFeedbackRepository3, 1), 24), new CallbackDispatcher(new ErrorEmitterHandler(singleEmitter, 25), 25));
                    orderFeedbackTest.subscribe(consumerSingleObserver47);
                    CompositeDisposable compositeDisposable43 = (CompositeDisposable) this.extra;
                    if (compositeDisposable43 == null) {
                        return;
                    }
                    compositeDisposable43.add(consumerSingleObserver47);
                    return;
                }
                return;
            case 27:
                ShoppingCartRepository shoppingCartRepository = (ShoppingCartRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface13 = shoppingCartRepository.api;
                // The favourite toggle sends the FavouriteItem as a request body. Success and
                // error go through VoucherConsumer wrappers with selectors 6 and 7.
                Single doOnError12 = ExtensionsKt.prepare(foodmanduApiInterface13 != null ? foodmanduApiInterface13.makeFoodFavouriteUnFavourite((String) this.key, RequestBodyExtensionKt.toRequestBody((FavouriteItem) this.payload)) : null);
                if (doOnError12 != null) {
                    ConsumerSingleObserver consumerSingleObserver48 = new ConsumerSingleObserver(new VoucherConsumer(new ShoppingCartCallback(singleEmitter, shoppingCartRepository, 4), 6), new VoucherConsumer(new VoucherErrorHandler(singleEmitter, 0), 7));
                    doOnError12.subscribe(consumerSingleObserver48);
                    CompositeDisposable compositeDisposable44 = (CompositeDisposable) this.extra;
                    if (compositeDisposable44 == null) {
                        return;
                    }
                    compositeDisposable44.add(consumerSingleObserver48);
                    return;
                }
                return;
            case 28:
                ShoppingCartRepository shoppingCartRepository2 = (ShoppingCartRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface14 = shoppingCartRepository2.api;
                // Cart deletion passes the payload string unchanged, and both sides are wrapped in
                // VoucherConsumer.
                Single deleteCarts = ExtensionsKt.prepare(foodmanduApiInterface14 != null ? foodmanduApiInterface14.deleteCarts((String) this.key, (String) this.payload) : null);
                if (deleteCarts != null) {
                    ConsumerSingleObserver consumerSingleObserver49 = new ConsumerSingleObserver(new VoucherConsumer(new ShoppingCartCallback(shoppingCartRepository2, singleEmitter, 5), 8), new VoucherConsumer(new VoucherErrorHandler(singleEmitter, 1), 9));
                    deleteCarts.subscribe(consumerSingleObserver49);
                    CompositeDisposable compositeDisposable45 = (CompositeDisposable) this.extra;
                    if (compositeDisposable45 == null) {
                        return;
                    }
                    compositeDisposable45.add(consumerSingleObserver49);
                    return;
                }
                return;
            // Any caseId without its own case runs the cart-item change; target must then be a
            // ShoppingCartRepository and payload a FoodCart.
            default:
                ShoppingCartRepository shoppingCartRepository3 = (ShoppingCartRepository) this.target;
                FoodmanduApiInterface foodmanduApiInterface15 = shoppingCartRepository3.api;
                Single changeCartItem = ExtensionsKt.prepare(foodmanduApiInterface15 != null ? foodmanduApiInterface15.changeCartItem((String) this.key, RequestBodyExtensionKt.toRequestBody((FoodCart) this.payload)) : null);
                if (changeCartItem != null) {
                    // The success side is wrapped in CallbackDispatcher and the error side in
                    // VoucherConsumer, unlike the other cart cases, which use one wrapper type for
                    // both.
                    ConsumerSingleObserver consumerSingleObserver50 = new ConsumerSingleObserver(new CallbackDispatcher(new ShoppingCartCallback(shoppingCartRepository3, singleEmitter, 0), 29), new VoucherConsumer(new ErrorEmitterHandler(singleEmitter, 27), 0));
                    changeCartItem.subscribe(consumerSingleObserver50);
                    CompositeDisposable compositeDisposable46 = (CompositeDisposable) this.extra;
                    if (compositeDisposable46 == null) {
                        return;
                    }
                    compositeDisposable46.add(consumerSingleObserver50);
                    return;
                }
                return;
        }
    }
}
