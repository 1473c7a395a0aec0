/*
 * Hosts the cart fragment for one vendor and reports changes back to whoever started it. A clear
 * tap sends the local cart's server id to the presenter, and success deletes the vendor's local
 * lines and puts in a fresh CartFragment. onCartShown compares each showing with the first and
 * sets the result to the product ids that differ.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCart

import android.content.Intent
import android.os.Bundle
import com.app.foodmandu.databinding.ActivityShoppingCartBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutActivity
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment

/** The cart of the vendor named by the extra [CartCheckoutFragment.ARG_VENDOR_ID]: its lines, clearing it, and on to checkout. */
class ShoppingCartActivity : BaseMvpActivity(), ShoppingCartView {

    private lateinit var binding: ActivityShoppingCartBinding

    private var vendorId: Int = 0

    private var firstQuantities: Map<Int, Float>? = null

    override fun createPresenter(): BasePresenter = ShoppingCartPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShoppingCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vendorId = intent.getIntExtra(CartCheckoutFragment.ARG_VENDOR_ID, 0)
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // CartFragment and keeps its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.cartContainer.id, CartFragment.newInstance(vendorId)).commit()
        }
        binding.btnClearCart.setOnClickListener {
            val cart = ShoppingCart.findByRestaurantId(vendorId.toString())
            // Nothing happens if no cart is stored for the vendor or the cart has no server id.
            if (cart?.shoppingCartId != null) (presenter as ShoppingCartPresenter).clearCart(cart.shoppingCartId.toString())
        }
        binding.btnCheckout.setOnClickListener {
            startActivity(Intent(this, CartCheckoutActivity::class.java).putExtra(CartCheckoutFragment.ARG_VENDOR_ID, vendorId))
        }
    }

    /** The cart's lines as shown: the products whose quantity differs from the first showing are the result. */
    fun onCartShown(quantities: Map<Int, Float>) {
        // The first map becomes the baseline and is never replaced.
        val first = firstQuantities ?: quantities.also { firstQuantities = it }
        // Takes the union of keys, so added and removed products count too: first {1=2, 2=1}, now
        // {1=3, 3=1} gives [1, 2, 3], with a missing key comparing as null.
        val changed = (first.keys + quantities.keys).filter { first[it] != quantities[it] }
        // Set on each call, so the result follows the latest showing; an unchanged cart still
        // returns RESULT_OK with an empty list.
        setResult(RESULT_OK, Intent().putIntegerArrayListExtra("intent_cart_changed_products", ArrayList(changed)))
    }

    override fun onCartCleared(response: GeneralSuccessResponse) {
        CartItem.deleteByVendorId(vendorId)
        binding.tvMessage.text = response.message
        // Replaced after the local delete, so the new fragment is created once the vendor's lines
        // are gone.
        supportFragmentManager.beginTransaction().replace(binding.cartContainer.id, CartFragment.newInstance(vendorId)).commit()
    }

    override fun showMessage(message: String?) {
        binding.tvMessage.text = message
    }

    override fun showLoading() {
        // Only the clear button is disabled, so a second clear cannot start while one is running.
        binding.btnClearCart.isEnabled = false
    }

    override fun hideLoading() {
        binding.btnClearCart.isEnabled = true
    }
}
