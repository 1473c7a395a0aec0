/*
 * Bottom sheet that adds one store product to the cart through the shared shopping-cart presenter,
 * with the quantity starting at 1. Confirm reads the quantity text, wraps it with the vendor and
 * product ids in a FoodCart and hands it to the presenter. On success, onAddedToCart stores the
 * quantity on the item, asks StoreDetailRevampActivity to redraw that product and reload the cart,
 * and closes the sheet. The heart goes through a ClickHandler to onFavouriteToggle, which sends
 * Add or Remove through the same presenter. The presenter is attached at the end of onCreateView
 * and detached and destroyed in onDestroyView, so it lives only as long as the sheet's views.
 */
package com.app.foodmandu.mvpArch.feature.storeCartDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.ClickHandler
import com.app.foodmandu.R
import com.app.foodmandu.databinding.BottomSheetStoreCartBinding
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogPresenter
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogView
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity
import com.app.foodmandu.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Puts a product of a store into the cart with a quantity, and marks it as a favourite or not. */
class StoreAddToCartBottomSheet(
    var foodItem: StoreProductsItem?,
    private val vendorId: Int?,
) : BottomSheetDialogFragment(), ShoppingCartDialogView {

    /**
     * Non-null only between onCreateView and onDestroyView; every later use goes through safe
     * calls, so a result arriving after the views are gone skips the UI updates.
     */
    var binding: BottomSheetStoreCartBinding? = null

    /**
     * Starting heart state, read from the item when the sheet is constructed; a null item or flag
     * counts as not favourite.
     */
    var isFavourite: Boolean = foodItem?.isFavourite == true

    private val presenter = ShoppingCartDialogPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetStoreCartBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.tvName.text = foodItem?.name
        binding.etQuantity.setText("1")
        setFavouriteState(isFavourite)
        binding.imgFavourite.setOnClickListener(ClickHandler(this, 1))
        binding.btnConfirm.setOnClickListener {
            // Text that doesn't parse, empty included, becomes 0; "2.5" is sent as 2.5.
            val quantity = binding.etQuantity.text.toString().toFloatOrNull() ?: 0f
            presenter.addToCart(this, FoodCart(vendorId, foodItem?.productId?.toString(), quantity, null))
        }
        // Attached after the listeners are set, so the presenter has a view before any tap can
        // reach it.
        presenter.attachView(this)
        return binding.root
    }

    override fun onDestroyView() {
        // Presenter released before the binding is cleared, so its callbacks stop while the views
        // still exist.
        presenter.detachView()
        presenter.destroy()
        binding = null
        super.onDestroyView()
    }

    fun setFavouriteState(favourite: Boolean) {
        binding?.imgFavourite?.setImageResource(if (favourite) R.drawable.cart_favourite_on else R.drawable.cart_favourite_off)
    }

    fun onFavouriteToggle(productId: Int?, favourite: Boolean) {
        foodItem?.isFavourite = favourite
        // Ids go to the server as text; a null id stays null rather than becoming the word "null".
        presenter.toggleFavourite(FavouriteItem(vendorId?.toString(), productId?.toString(), if (favourite) "Add" else "Remove"))
    }

    override fun showLoading() {
        // Confirm is disabled while a request runs, so one sheet can't send a second add before
        // the first answers.
        binding?.btnConfirm?.isEnabled = false
    }

    override fun hideLoading() {
        binding?.btnConfirm?.isEnabled = true
    }

    override fun onFavouriteUpdated(response: GeneralSuccessResponse) = Util.showToast(context, response.message)

    /** The store shows the product's new quantity and its cart count, as after its stepper. */
    override fun onAddedToCart(cart: ShoppingCartResponse) {
        // The float text is truncated to an Int: "2.7" stores 2, and text that doesn't parse
        // stores null.
        foodItem?.quantity = binding?.etQuantity?.text.toString().toFloatOrNull()?.toInt()
        (activity as? StoreDetailRevampActivity)?.updateCartCount(foodItem?.productId, true)
        dismiss()
    }

    override fun showMessage(message: String?) = Util.showToast(context, message)
}
