/*
 * Runs one presenter call for a checked form or a checkout change when the MVP base presenter
 * hands over its view. kind chooses the presenter cast, the payload cast and the call.
 */
package app.callback

import com.app.foodmandu.model.UpdateProfile
import com.app.foodmandu.model.changePassword.ChangePasswordRequest
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordPresenter
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfilePresenter
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Sends a checked form to the server through its presenter, while a view is attached. Kind 12:
 * the profile edits; kind 21: the password change.
 * Kind 15: a quantity changed at checkout; 16: a favourite toggled at checkout.
 */
class PresenterViewAction(
    val presenter: Any?,
    val payload: Any?,
    val kind: Int,
) : MvpBasePresenter.ViewAction<MvpView> {

    /**
     * Mosby passes the attached view to run. Kinds 12 and 21 ignore it, while 15 and 16 cast it to
     * CartCheckoutView and pass it to the presenter with the payload.
     */
    override fun run(view: MvpView) {
        // Any unlisted kind throws IllegalArgumentException inside run, so the failure happens
        // when the view action runs, not when it is built.
        when (kind) {
            12 -> (presenter as UpdateProfilePresenter).saveProfile(payload as UpdateProfile)
            21 -> (presenter as ChangePasswordPresenter).sendChangePassword(payload as ChangePasswordRequest)
            15 -> (presenter as CartCheckoutPresenter).changeCartItem(view as CartCheckoutView, payload as FoodCart)
            16 -> (presenter as CartCheckoutPresenter).makeFavourite(view as CartCheckoutView, payload as FavouriteItem)
            else -> throw IllegalArgumentException("PresenterViewAction kind $kind")
        }
    }
}
