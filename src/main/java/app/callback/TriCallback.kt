/*
 * Dispatches one input on kind to a captured presenter and two more values, each cast per kind.
 * Most kinds turn the access token into a request built by the presenter or its repository, and
 * that request is returned as it is. Kind 16 hands a category list to a screen, and kind 4 ends
 * the session.
 */
package app.callback

import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapPresenter
import com.app.foodmandu.mvpArch.feature.notification.NotificationPresenter
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationPresenter
import androidx.fragment.app.FragmentActivity
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.mvpArch.feature.account.LogOutCallback
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryVendorsCallback
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchPresenter
import com.app.foodmandu.util.Util
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultPresenter

/**
 * A callback over three captured values, picked by [kind]. Kind 4: the server logged the user
 * out; the local session is cleared and the account screen's callback is told. Kind 6: the token →
 * the page [first] (of [second] vouchers) of the voucher vault.
 * Kind 5: the token → clearing a vendor's cart from the cart screen.
 */
class TriCallback(
    val presenter: Any?,
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Takes presenter, then the two values, then kind, and only reorders the arguments for the
     * primary constructor.
     */
    constructor(presenter: Any?, first: Any?, second: Any?, kind: Int) : this(presenter, kind, first, second)

    /**
     * Unlisted kinds throw IllegalArgumentException when invoked. Kind 17 builds its request from
     * first and second alone, which must be non-null Strings, and does not read value.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        4 -> {
            // The local session is cleared before the callback hears of the log-out, so the
            // callback runs after sign-out.
            Util.clearSession()
            (second as LogOutCallback).onLoggedOut()
        }
        6 -> (presenter as VoucherVaultPresenter).voucherListRequest(value as String, first as Int?, second as Int?)
        // Kind 2: the token becomes the store search presenter's suggestion request, with an
        // optional String and Int from first and second.
        2 -> (presenter as StoreSearchPresenter).suggestionRequest(value as String, first as String?, second as Int?)
        16 -> {
            // The category list arrived; the screen that asked shows it unless it is closing.
            if (!(first as FragmentActivity).isFinishing) {
                @Suppress("UNCHECKED_CAST")
                (second as CategoryVendorsCallback).onSuccess(value as List<HomeSubCategoryDTO>?)
            }
            // Kind 16 returns Unit whether or not the callback ran.
            Unit
        }
        // Kind 21: the token becomes the universal search presenter's search request, with an
        // optional String and Int from first and second.
        21 -> (presenter as UniversalSearchPresenter).searchRequest(value as String, first as String?, second as Int?)
        // Kind 7 needs first to be a non-null Int and does not read second.
        5 -> (presenter as CartFragmentPresenter).clearCartRequest(value as String, first as Int?, second as String?)
        // Kind 7: the token → marking the notification [first] as read (tapped at row [second]).
        7 -> (presenter as NotificationPresenter).interactor.readNotification(value as String, first as Int, presenter.compositeDisposable)
        // Kind 17: the token → the address at the map point ([first], [second]).
        17 -> (presenter as DirectionMapPresenter).repository.getAddress(first as String, second as String, presenter.compositeDisposable)
        // Kind 19: the token → whether the app delivers at ([first], [second]).
        19 -> (presenter as PreferredLocationPresenter).locationSelectionRepository
            .getServingRestaurant(value as String, first as String?, second as String?, presenter.compositeDisposable)
        else -> throw IllegalArgumentException("TriCallback kind $kind")
    }
}
