/*
 * Dispatches one input on kind to two captured values, each cast per kind. Login and address
 * screens are told of results, token inputs become vendor-rating or address-save requests, and
 * refresh or home-page signals go to a screen's callback. invoke returns the built request for
 * token kinds 5 and 9, and Unit for every other kind.
 */
package app.callback

import androidx.fragment.app.FragmentActivity
import com.app.foodmandu.model.AddAddressDTO
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliverToFragment
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliveryToAddressPresenter
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliveryToAddressView
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.AddressRefreshCallback
import com.app.foodmandu.mvpArch.feature.notification.NotificationView
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationContinueCallback
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.mvpArch.feature.login.LoginView
import com.app.foodmandu.mvpArch.feature.vendorRating.VendorRatingPresenter

/**
 * A callback over two captured values, picked by [kind]. Kind 18: a social login from the login
 * screen succeeded; the screen gets the token body and the social account.
 */
class SharedPairAction(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            18 -> {
                val view = first as LoginView
                // The progress indicator is hidden before the screen receives the login body.
                view.hideProgress()
                view.onSocialLoginSuccess(value as LoginResponseDto, second as SocialLogin)
            }
            // Kind 5: the token becomes the vendor rating presenter's rating request, with second
            // as an optional String, and the request is returned as it is.
            5 -> return (first as VendorRatingPresenter).ratingRequest(value as String, second as String?)
            // Kind 9: the token → saving the address [second] for the deliver-to form's presenter.
            9 -> return (first as CartDeliveryToAddressPresenter).let {
                // The presenter's disposable container goes along with the request, and the
                // address in second must be non-null.
                it.addAddressRepository.addOrUpdateUserAddress(value as String, second as AddAddressDTO, it.compositeDisposable)
            }
            // Kind 10: the address was saved; the form's fragment keeps it and closes.
            10 -> {
                (second as CartDeliveryToAddressView).hideLoading()
                (first as CartDeliverToFragment).onAddressSaved(value as UserAddress)
            }
            // Kind 20: the addresses were refreshed for the manage-addresses screen.
            20 -> (second as AddressRefreshCallback).onDataLoaded(first as FragmentActivity, value)
            // Kind 21: the notification [first] could not be marked as read.
            21 -> (second as NotificationView).onNotificationReadFailed(first as Int, (value as Throwable?)?.localizedMessage)
            // Kind 28: the home page is loaded; the preferred-location screen opens home.
            28 -> (second as PreferredLocationContinueCallback).onHomePageLoaded(first as PreferredLocationActivity)
            else -> throw IllegalArgumentException("SharedPairAction kind $kind")
        }
        // Kinds that only notify a screen end here and return Unit. For kind 20 value is passed on
        // uncast, and for kind 28 it is not read.
        return Unit
    }
}
