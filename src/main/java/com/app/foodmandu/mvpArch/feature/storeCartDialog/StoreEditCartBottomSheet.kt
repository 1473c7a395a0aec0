/*
 * Bottom sheet for a product already in the cart that does no network work itself: it shows the
 * item's name, its current quantity and its heart, and hands every change to the two callbacks the
 * screen passed in. Confirm passes the product id and the raw quantity text, then closes. The
 * heart goes through a ClickHandler to onFavouriteToggle, which only forwards the new state;
 * updateFavourite lets the caller redraw the heart and keep the item in step.
 */
package com.app.foodmandu.mvpArch.feature.storeCartDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.ClickHandler
import com.app.foodmandu.R
import com.app.foodmandu.databinding.BottomSheetStoreCartBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Changes a product already in the cart: its quantity ([onQuantityConfirm] gets the product id and
 * the quantity text) and whether it is a favourite ([onFavouriteChanged] gets the id and the new state).
 */
class StoreEditCartBottomSheet(
    var foodItem: StoreProductsItem?,
    private val onQuantityConfirm: (Any?, Any?) -> Unit,
    private val onFavouriteChanged: (Any?, Any?) -> Unit,
) : BottomSheetDialogFragment() {

    var binding: BottomSheetStoreCartBinding? = null

    var isFavourite: Boolean = foodItem?.isFavourite == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetStoreCartBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.tvName.text = foodItem?.name
        // A null quantity shows 1, so the field never opens empty.
        binding.etQuantity.setText((foodItem?.quantity ?: 1).toString())
        setFavouriteState(isFavourite)
        binding.imgFavourite.setOnClickListener(ClickHandler(this, 2))
        binding.btnConfirm.setOnClickListener {
            // The text is passed unparsed; what non-numeric input means is up to the receiver.
            onQuantityConfirm(foodItem?.productId, binding.etQuantity.text.toString())
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Views are dropped with the fragment's view; setFavouriteState and updateFavourite then
        // skip the icon.
        binding = null
        super.onDestroyView()
    }

    fun setFavouriteState(favourite: Boolean) {
        binding?.imgFavourite?.setImageResource(if (favourite) R.drawable.cart_favourite_on else R.drawable.cart_favourite_off)
    }

    fun onFavouriteToggle(productId: Int?, favourite: Boolean) = onFavouriteChanged(productId, favourite)

    /** The favourite state as the screen now holds it. */
    fun updateFavourite(favourite: Boolean) {
        // Field, item and icon are set together, so a sheet built later from the same item starts
        // with this state.
        isFavourite = favourite
        foodItem?.isFavourite = favourite
        setFavouriteState(favourite)
    }
}
