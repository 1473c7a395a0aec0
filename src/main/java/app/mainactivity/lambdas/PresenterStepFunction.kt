/*
 * Runs one presenter step or view callback chosen by kind, using two captured values whose types
 * depend on that kind. Kinds 0, 3, 4, 6 and 9 return a Single built by SingleCreate around an
 * ActionCallback, ActionSingleTask or ApiCallSubscriber, so the request starts only on
 * subscription and runs again for each subscriber. Kinds 7 and 8 call the repository at once, kind
 * 1 writes into shared Ref holders, and kind 5 opens a dialog. Any kind above 9 treats first as a
 * SplashScreenView.
 */
package app.mainactivity.lambdas

import app.api.ApiCallSubscriber
import app.callback.ActionCallback
import app.callback.ActionSingleTask
import app.dialog.DialogClickListener
import android.app.Dialog
import android.location.Location
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import com.app.foodmandu.R
import com.app.foodmandu.feature.bottomNav.MainActivityPresenter
import com.app.foodmandu.feature.bottomNav.home.HomeRequestCallback
import com.app.foodmandu.feature.bottomNav.home.HomePresenter
import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.model.Signup
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.vendorRating.VendorRatingViewHolder
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartPresenter
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogPresenter
import com.app.foodmandu.mvpArch.feature.signUp.SignUpPresenter
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenView
import com.app.foodmandu.mvpArch.feature.vendorRating.VendorRatingActivity
import com.bumptech.glide.Glide
import io.reactivex.internal.operators.single.SingleCreate
import kotlin.jvm.internal.Ref

// Two captured values and a kind select which presenter step or view callback runs.
internal class PresenterStepFunction(
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * The casts of first, second and value must match the kind, and a wrong pairing throws
     * ClassCastException before any work is done.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> SingleCreate(
            ActionCallback(
                (first as MainActivityPresenter).interactor.repository,
                3,
                value as String,
                second as LogAction,
            ),
        )
        // Stores the coordinates as text in two ObjectRef holders shared with the caller. A null
        // location makes both the string null, while a location at 27.7, 85.3 gives 27.7 and 85.3.
        1 -> {
            val l = value as Location?
            (first as Ref.ObjectRef<String>).element = l?.latitude.toString()
            (second as Ref.ObjectRef<String>).element = l?.longitude.toString()
            Unit
        }
        // Reports the error message to the callback first, and the branch returns whatever
        // hideProgress returns.
        2 -> {
            (first as HomeRequestCallback).onError((value as Throwable).localizedMessage)
            (second as HomeView).hideProgress()
        }
        3 -> {
            val storeId = value as String
            SingleCreate(
                ActionSingleTask(
                    (first as HomePresenter).interactor.repository,
                    storeId,
                    second as Location,
                    (first as HomePresenter).disposables,
                    4,
                ),
            )
        }
        // Same request as kind 0, made through the repository of HomePresenter instead of
        // MainActivityPresenter.
        4 -> SingleCreate(
            ActionCallback(
                (first as HomePresenter).interactor.repository,
                3,
                value as String,
                second as LogAction,
            ),
        )
        5 -> {
            // value is an index into the view holder's image URLs, so 0 shows the first one.
            val url = (first as VendorRatingViewHolder).ratingImageUrls[value as Int] as String
            // A translucent fullscreen theme with no title lets the image cover the screen, and
            // setCancelable(true) lets the back key close it.
            val dialog = Dialog(
                second as VendorRatingActivity,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
            )
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.layout_fullscreen_image)
            // These lookups must come after setContentView, since before it the dialog holds none
            // of these views.
            val dismiss: Button = dialog.findViewById(R.id.ivCancel)
            val ratingImage: ImageView = dialog.findViewById(R.id.ivIcon)
            Glide.with(ratingImage.context).load(url).into(ratingImage)
            dismiss.setOnClickListener(DialogClickListener(dialog, 1))
            dialog.show()
        }
        6 -> SingleCreate(
            ActionSingleTask(
                (first as ShoppingCartPresenter).interactor.repository,
                value as String,
                second as String,
                (first as ShoppingCartPresenter).disposables,
                28,
            ),
        )
        // Unlike the Single-returning kinds, this calls addFavourite right away and returns its
        // result.
        7 -> (first as ShoppingCartDialogPresenter).interactor.repository.addFavourite(
            value as String,
            second as FavouriteItem,
            (first as ShoppingCartDialogPresenter).disposables,
        )
        8 -> (first as ShoppingCartDialogPresenter).interactor.repository.addToCart(
            value as String,
            second as FoodCart,
            (first as ShoppingCartDialogPresenter).disposables,
        )
        9 -> SingleCreate(
            ApiCallSubscriber(
                (first as SignUpPresenter).interactor.repository,
                value as String,
                second as Signup,
                (first as SignUpPresenter).disposables,
                0,
            ),
        )
        else -> (first as SplashScreenView).onLoginSuccess(
            value as LoginResponseDto,
            second as SocialLogin,
        )
    }
}
