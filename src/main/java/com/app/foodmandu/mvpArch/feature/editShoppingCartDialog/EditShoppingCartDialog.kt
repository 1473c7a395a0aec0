/*
 * Bottom sheet that shows a cart line's name and current quantity and sends the new quantity
 * through its presenter. The presenter is attached in onCreateView and both detached and destroyed
 * in onDestroyView. The binding is then nulled, so the loading callbacks use safe calls and do
 * nothing once the view is gone. On success the caller's onUpdated runs before the sheet closes.
 */
package com.app.foodmandu.mvpArch.feature.editShoppingCartDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.databinding.BottomSheetStoreCartBinding
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import com.app.foodmandu.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Changes the quantity of a cart line (0 takes it out); [onUpdated] is told once the server has it. */
class EditShoppingCartDialog(
    private val vendorId: Int,
    private val food: Food,
    private val quantity: String,
    private val onUpdated: () -> Unit,
) : BottomSheetDialogFragment(), EditShoppingCartDialogView {

    var binding: BottomSheetStoreCartBinding? = null

    private val presenter = EditShoppingCartDialogPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetStoreCartBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.tvName.text = food.name
        binding.imgFavourite.visibility = View.GONE
        binding.etQuantity.setText(quantity)
        binding.btnConfirm.setOnClickListener {
            // Parsed as a float: "2.5" gives 2.5, while empty or non-numeric text gives 0, which
            // takes the line out.
            val amount = binding.etQuantity.text.toString().toFloatOrNull() ?: 0f
            // The product id is sent as text; the last field is left null.
            presenter.updateCartItem(FoodCart(vendorId, food.foodId.toString(), amount, null))
        }
        presenter.attachView(this)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        presenter.destroy()
        // Nulled so the binding isn't held past the view.
        binding = null
        super.onDestroyView()
    }

    override fun showLoading() {
        // Disabled while a request runs, so a second tap can't send another update.
        binding?.btnConfirm?.isEnabled = false
    }

    override fun hideLoading() {
        binding?.btnConfirm?.isEnabled = true
    }

    override fun onCartItemUpdated(cart: ShoppingCartResponse) {
        // The caller is told before dismiss, while the sheet is still attached.
        onUpdated()
        dismiss()
    }

    override fun showMessage(message: String?) = Util.showToast(context, message)
}
