/*
 * Shows one vendor's cart, taken from the fragment's arguments, as a list whose rows can be edited
 * in a dialog, removed, marked as favourite or reloaded. CartFragmentPresenter loads, clears and
 * trims the cart, while ShoppingCartDialogPresenter sends favourite changes. Every cart that
 * arrives goes through onCartLoaded, which stores it, rebuilds the list and reports product
 * quantities to a ShoppingCartActivity host. Both presenters are attached in onViewCreated and
 * released in onDestroyView, after which binding is null and UI updates do nothing.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartActivity
import com.app.foodmandu.databinding.FragmentCartBinding
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialog
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapter
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogPresenter
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogView

/** One vendor's cart: its lines to change, take out or mark as favourite, and the whole cart to clear. */
class CartFragment : Fragment(), CartFragmentView, ShoppingCartDialogView {

    /**
     * Null outside the view's lifetime, and every UI call goes through ?., so callbacks that
     * arrive late are dropped.
     */
    var binding: FragmentCartBinding? = null

    private val presenter = CartFragmentPresenter()

    private val favouritePresenter = ShoppingCartDialogPresenter()

    private var vendorId: Int = 0

    /**
     * The last cart loaded, used by the clear button and by line removal; null until the first
     * load succeeds.
     */
    private var cart: ShoppingCartResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCartBinding.inflate(inflater, container, false)
        this.binding = binding
        // Zero when the fragment was created without ARG_VENDOR_ID.
        vendorId = arguments?.getInt(ARG_VENDOR_ID) ?: 0
        binding.cartRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.btnClear.setOnClickListener {
            // Prefers the loaded cart's id. With no cart loaded, it looks the vendor up through
            // ShoppingCart by its id as text, and it shows the empty-cart message when neither
            // gives an id.
            val cartId = cart?.shoppingCartId ?: ShoppingCart.findByRestaurantId(vendorId.toString())?.shoppingCartId
            if (cartId != null) presenter.clearCart(vendorId, cartId.toString()) else showMessage(getString(R.string.cart_empty))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        favouritePresenter.attachView(this)
        presenter.loadCart(this, vendorId)
    }

    override fun onDestroyView() {
        presenter.detachView()
        presenter.destroy()
        favouritePresenter.detachView()
        favouritePresenter.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun onCartLoaded(cart: ShoppingCartResponse) {
        this.cart = cart
        (activity as? ShoppingCartActivity)?.onCartShown(cart.items.associate { (it.productId ?: 0) to it.quantity })
        val foods = cart.items.map { Food(it.productId ?: 0, it.name, it.price, it.quantity).apply { isFavourite = it.isFavourite } }
        binding?.cartRecyclerView?.adapter = CartItemAdapter(
            foods, vendorId,
            { productId, quantity -> openEdit(foods.first { it.foodId == productId }, quantity as String) },
            { productId -> removeLine(productId as Int) },
            { food -> toggleFavourite(food) },
            { presenter.loadCart(this, vendorId) },
            { message -> showMessage(message) },
        )
        // An empty list shows the empty-cart text instead of a total. Otherwise the total has two
        // decimals in the default locale, so 450.5 shows as 450.50.
        binding?.tvTotal?.text = if (foods.isEmpty()) getString(R.string.cart_empty) else String.format("%.2f", cart.total)
    }

    private fun openEdit(food: Food, quantity: String) {
        EditShoppingCartDialog(vendorId, food, quantity) { presenter.loadCart(this, vendorId) }
            .show(childFragmentManager, "EditShoppingCartDialog")
    }

    private fun removeLine(productId: Int) {
        // Does nothing when no cart is loaded or the product is not among its lines.
        val line = cart?.items?.firstOrNull { it.productId == productId } ?: return
        presenter.removeCartItem(line.shoppingCartItemId, vendorId, cart?.shoppingCartId, productId)
    }

    private fun toggleFavourite(food: Food) {
        // The flag is flipped and the list is redrawn before the server answers, and the new state
        // decides whether "Add" or "Remove" is sent.
        food.isFavourite = !food.isFavourite
        favouritePresenter.toggleFavourite(FavouriteItem(vendorId.toString(), food.foodId.toString(), if (food.isFavourite) "Add" else "Remove"))
        binding?.cartRecyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun onCartCleared(response: GeneralSuccessResponse) {
        showMessage(response.message)
        // Reloads the cart, because the response is only a success message and holds no cart.
        presenter.loadCart(this, vendorId)
    }

    /**
     * Removing and adding both return the updated cart, which is drawn directly without another
     * request.
     */
    override fun onCartItemRemoved(productId: Int?, cart: ShoppingCartResponse) = onCartLoaded(cart)

    override fun onFavouriteUpdated(response: GeneralSuccessResponse) = showMessage(response.message)

    override fun onAddedToCart(cart: ShoppingCartResponse) = onCartLoaded(cart)

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun showMessage(message: String?) {
        binding?.tvMessage?.text = message
    }

    companion object {
        const val ARG_VENDOR_ID = "vendorId"

        /**
         * The vendor id travels in the arguments bundle that onCreateView reads.
         */
        fun newInstance(vendorId: Int) = CartFragment().apply {
            arguments = Bundle().apply { putInt(ARG_VENDOR_ID, vendorId) }
        }
    }
}
