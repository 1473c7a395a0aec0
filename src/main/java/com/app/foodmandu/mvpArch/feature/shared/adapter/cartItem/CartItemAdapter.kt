/*
 * Binds each Food to one cart row and wires its buttons on every bind. Every tap but one goes
 * straight to a constructor callback, using values read at bind time. Minus on a quantity of 1 or
 * less instead builds a StoreDetailInvokeFunction with deleteKind, runs it with the stored access
 * token through applySchedulers, and keeps the subscription in compositeDisposable.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ItemCartItemBinding
import com.app.foodmandu.feature.cart.CartInteractor
import com.app.foodmandu.model.Food
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction
import com.app.foodmandu.util.extensions.applySchedulers
import com.app.foodmandu.util.prefs.Prefs
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * The lines of a cart (the cart screen's; the checkout's is [CartCheckoutItemAdapter]). Plus and
 * minus change a line's quantity ([onQuantityChanged] gets the product id and the new quantity
 * text); minus on a single item takes the line out of the cart on the server ([onLineDeleted] is
 * told, or [onError]); the other buttons go to [onRemove] (product id) and [onFavourite].
 */
open class CartItemAdapter(
    val items: List<Food>,
    @JvmField val vendorId: Int?,
    private val onQuantityChanged: (Any?, Any?) -> Unit,
    private val onRemove: (Any?) -> Unit,
    private val onFavourite: (Food) -> Unit,
    private val onLineDeleted: (Food) -> Unit,
    private val onError: (String?) -> Unit,
) : RecyclerView.Adapter<CartItemAdapter.Holder>() {

    /** The StoreDetailInvokeFunction kind that deletes a line of this adapter. */
    protected open val deleteKind = 24

    @JvmField
    val interactor = CartInteractor()

    /**
     * Replaceable and nullable; while null, a delete still subscribes but its observer is not kept
     * here.
     */
    @JvmField
    var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    class Holder(val binding: ItemCartItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val food = items[position]
        val binding = holder.binding
        binding.tvName.text = food.name
        // Quantity is a Float shown truncated: 2.7 shows as 2.
        binding.tvQuantity.text = food.quantity.toInt().toString()
        binding.imgFavourite.setImageResource(if (food.isFavourite) R.drawable.cart_favourite_on else R.drawable.cart_favourite_off)
        // Sends the bind-time quantity plus one as text (2 sends "3"); nothing here updates
        // food.quantity, so taps before the next bind repeat the same value.
        binding.btnPlus.setOnClickListener { onQuantityChanged(food.foodId, (food.quantity.toInt() + 1).toString()) }
        binding.btnMinus.setOnClickListener {
            // At 1 or below, 0.5 and 0 included, the line is deleted; above it, quantity 3 sends
            // "2" and 2.5 sends "1".
            if (food.quantity <= 1f) deleteLine(food) else onQuantityChanged(food.foodId, (food.quantity.toInt() - 1).toString())
        }
        binding.btnRemove.setOnClickListener { onRemove(food.foodId) }
        binding.imgFavourite.setOnClickListener { onFavourite(food) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deleteLine(food: Food) {
        val request = StoreDetailInvokeFunction(this, food, deleteKind)
        val token = Prefs.getString(Prefs.ACCESS_TOKEN, "").orEmpty()
        // The request runs only once subscribed; if applySchedulers returns null, nothing is sent
        // and neither callback runs.
        applySchedulers(Single.just(token).flatMap { request.invoke(it) as SingleSource<Any?> })?.let {
            // Success ignores the server's value and reports the tapped Food; failure passes only
            // the message, which may be null.
            val observer = ConsumerSingleObserver<Any?>({ onLineDeleted(food) }, { error -> onError(error.message) })
            it.subscribe(observer)
            compositeDisposable?.add(observer)
        }
    }
}
