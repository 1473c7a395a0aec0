/*
 * Holds up to four captured values and, on invoke, routes the incoming value into one presenter or
 * view call chosen by kind. For most kinds the incoming value is the access token, and the result
 * is the request the presenter builds, so the object works as a token-to-request step. Kind 1
 * instead receives a Retrofit response, and kind 11 receives a home feed. The meaning of a, b, c
 * and d changes with kind, so constructor arguments must come in the order the matching branch
 * casts them.
 */
package app.callback.args

import androidx.fragment.app.FragmentActivity
import com.app.foodmandu.feature.bottomNav.home.HomeFeedCallback
import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.model.response.home.HomeResponse
import com.app.foodmandu.feature.shared.repository.CartRepository
import com.app.foodmandu.feature.shared.repository.emitResponse
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogPresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouritePresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuPresenter
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter
import io.reactivex.SingleEmitter
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * The token → a request built from four captured values, picked by [kind]. Kind 2: a page of the
 * store menu (vendor, category, page). Kind 3: a product of the store search marked favourite.
 * Kind 10: the restaurant detail, the token kept in the holder [a]. Kind 0: a store favourites tab toggle.
 * Kinds 5 and 6: a cart line removed at checkout or from the cart screen; 7: a cart line changed
 * in the edit-cart dialog. Kind 1 (four-value constructor): see there.
 */
class CapturedArgsFunction(
    val a: Any?,
    val b: Any?,
    val c: Any?,
    val d: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /** Kind 1: a vendor's cart deleted on the server ([cartId]) is forgotten on the device, and the answer goes to [emitter]. */
    constructor(vendorId: Int?, cartId: String?, emitter: SingleEmitter<*>, repository: CartRepository) : this(vendorId, cartId, emitter, repository, 1)

    /**
     * Needed for the generic casts of kinds 1 and 10. A value passed in the wrong slot throws
     * ClassCastException only when invoke runs, not at construction, and a wrong type argument is
     * not checked at all.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> (a as StoreMenuPresenter).menuRequest(value as String, b as Int?, c as Int?, d as Int?)
        0 -> (a as StoreMenuFavouritePresenter).favouriteRequest(value as String, b as FavouriteItem)
        3 -> (a as StoreSearchPresenter).favouriteRequest(value as String, b as FavouriteItem?)
        // Here the presenter is b, not a, and a is passed through as the first argument.
        10 -> (b as RestaurantDetailPresenter).detailRequest(a as Ref.ObjectRef<String>, value as String, c as String?, d as String?)
        1 -> {
            val response = value as Response<*>
            // Local cart rows for the vendor are deleted only on a 2xx response, but emitResponse
            // runs either way, so failures still reach the emitter.
            if (response.isSuccessful) CartItem.deleteByVendorId(a as Int?)
            emitResponse(response, c as SingleEmitter<Any?>)
        }
        5 -> (a as CartCheckoutPresenter).removeCartItemRequest(value as String, b as Int?, c as Int?, d as Int?)
        6 -> (a as CartFragmentPresenter).removeCartItemRequest(value as String, b as Int?, c as Int?, d as Int?)
        7 -> (a as EditShoppingCartDialogPresenter).changeCartItemRequest(value as String, b as FoodCart)
        // Kind 11: the home feed arrived; the home screen stops loading and, unless it is
        // closing, its request callback [d] gets the feed.
        11 -> {
            (c as HomeView).hideProgress()
            // Progress is hidden before this check, so it is hidden even when a finishing activity
            // skips the callback.
            if (!(b as FragmentActivity).isFinishing) {
                (d as HomeFeedCallback).onSuccess(value as HomeResponse)
            }
            Unit
        }
        else -> throw IllegalArgumentException("CapturedArgsFunction kind $kind")
    }
}
