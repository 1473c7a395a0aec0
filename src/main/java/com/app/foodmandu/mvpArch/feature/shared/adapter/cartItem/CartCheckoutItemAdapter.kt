/*
 * Keeps CartItemAdapter's rows and callbacks unchanged and swaps only the request kind that
 * single-item minus sends to delete a line.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem

import com.app.foodmandu.model.Food

/** The lines of the checkout's cart: as [CartItemAdapter], with the checkout's own delete request. */
class CartCheckoutItemAdapter(
    items: List<Food>,
    vendorId: Int?,
    onQuantityChanged: (Any?, Any?) -> Unit,
    onRemove: (Any?) -> Unit,
    onFavourite: (Food) -> Unit,
    onLineDeleted: (Food) -> Unit,
    onError: (String?) -> Unit,
) : CartItemAdapter(items, vendorId, onQuantityChanged, onRemove, onFavourite, onLineDeleted, onError) {

    /**
     * Replaces the base value 24.
     */
    override val deleteKind = 23
}
