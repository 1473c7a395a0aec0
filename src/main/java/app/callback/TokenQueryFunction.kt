/*
 * Turns a token into a Single running an ActionSingleTask against one repository of the
 * presenter's interactor. Kind 0 uses the order repository, 1 the vendor repository, and any other
 * value the shopping cart repository.
 */
package app.callback

import android.util.Log
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter
import com.app.foodmandu.model.ShoppingCart
import io.reactivex.internal.operators.single.SingleCreate

class TokenQueryFunction(
    val presenter: OrderHistoryDetailPresenter,
    val targetId: String,
    val kind: Int
) : (String) -> Any {

    /**
     * Fixes kind at 1, so objects built this way always query the vendor repository.
     */
    constructor(targetId: String, p: OrderHistoryDetailPresenter) : this(p, targetId, 1)

    override fun invoke(token: String): Any = when (kind) {
        0 -> {
            val interactor = presenter.interactor
            val disposable = presenter.compositeDisposable
            val repository = interactor.orderRepository
            SingleCreate(ActionSingleTask(repository, token, targetId, disposable, 5))
        }

        1 -> {
            // Logs targetId under tag "vendorCheck" before the vendor query is built.
            Log.d("vendorCheck", targetId)
            val interactor = presenter.interactor
            val disposable = presenter.compositeDisposable
            val repository = interactor.vendorRepository
            SingleCreate(ActionSingleTask(repository, token, targetId, disposable, 8))
        }

        else -> {
            val interactor = presenter.interactor
            // In this branch targetId is a restaurant id, swapped for the id of its shopping cart.
            val cartId = ShoppingCart.findByRestaurantId(targetId).shoppingCartId.toString()
            // Unlike kinds 0 and 1, this asserts the composite is present and throws
            // NullPointerException when it is null.
            val disposable = presenter.compositeDisposable!!
            val repository = interactor.shoppingCartRepository
            SingleCreate(ActionSingleTask(repository, token, cartId, disposable, 28))
        }
    }
}
