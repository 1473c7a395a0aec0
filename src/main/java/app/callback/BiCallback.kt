/*
 * Dispatches one input on kind to two captured values, each cast per kind. Some kinds settle a
 * repository emitter, and some turn the token into a store-menu or checkout request. Some report
 * checkout results to a screen, and one sets up the chat SDK and opens its chat screen.
 */
package app.callback

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.app.foodmandu.model.HelpCrunchCredentials
import com.app.foodmandu.model.OrderHistory
import com.synevik.library.repository.models.local.InitModel
import com.synevik.library.repository.use_cases.HcSaveInitDataUseCase
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.app.foodmandu.feature.shared.repository.emitResponse
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import com.app.foodmandu.model.voucher.AddVoucherRequest
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CheckoutCartCallback
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuPresenter
import io.reactivex.SingleEmitter
import org.koin.core.context.GlobalContext
import retrofit2.Response

/**
 * A callback over two captured values, picked by [kind]. Kinds 7, 9 and 10: a repository's answer
 * (the home page layout, a vendor's availability) goes to the emitter [first]. Kind 13: the token →
 * adding the cart item [second] from the store menu.
 * Kind 8 does the same for the checked checkout. Kind 22: the checkout's cart to its screen's
 * callback; 25: the token → a voucher added at checkout; 26: a cart line removed at checkout.
 * Kind 1: the chat service is set up with the stored credentials (value), saved for the SDK; its
 * chat screen opens from the Context [second] with the order [first] to talk about.
 */
class BiCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            val order = first as OrderHistory
            val context = second as Context
            val credentials = value as HelpCrunchCredentials
            // The save use case is fetched from Koin's global container, so Koin must be started
            // before this runs. A null organisation or secret becomes an empty string, while appId
            // is passed as it is.
            GlobalContext.get().get<HcSaveInitDataUseCase>()(InitModel(credentials.organisation.orEmpty(), credentials.appId, credentials.secret.orEmpty()))
            // Example: order 1234 from a vendor with no name gives the message "Order #1234 from "
            // with a trailing space.
            context.startActivity(
                Intent(context, SyneVikMainActivity::class.java)
                    .putExtra("orderId", order.orderId)
                    .putExtra("message", "Order #${order.orderId} from ${order.vendorName.orEmpty()}")
            )
        }
        // These four kinds share the emitResponse path, and the emitter's element type is widened
        // to Any? by the cast.
        7, 8, 9, 10 -> emitResponse(value as Response<*>, first as SingleEmitter<Any?>)
        13 -> (first as StoreMenuPresenter).addToCartRequest(value as String, second as FoodCart?)
        22 -> (second as CheckoutCartCallback).onDataLoaded(first as FragmentActivity, value as ShoppingCartResponse)
        // The voucher request in second must be non-null, and a null token fails the String cast.
        25 -> (first as CartCheckoutPresenter).addVoucherRequest(value as String, second as AddVoucherRequest)
        // The loading indicator is hidden before the screen gets the new cart, and the Int in
        // second may be null.
        26 -> {
            (first as CartCheckoutView).hideLoading()
            (first as CartCheckoutView).onCartItemRemoved(second as Int?, value as ShoppingCartResponse)
        }
        else -> throw IllegalArgumentException("BiCallback kind $kind")
    }
}
