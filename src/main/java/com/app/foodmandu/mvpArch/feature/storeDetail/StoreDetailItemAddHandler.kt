/*
 * Passes a callback's product id, quantity string and product item straight to the activity's
 * updateProductQuantity, whatever the kind.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem

class StoreDetailItemAddHandler(private val activity: StoreDetailRevampActivity, private val kind: Int) :
    Function3<Int?, String, StoreProductsItem?, Unit> {
    override fun invoke(p1: Int?, p2: String, p3: StoreProductsItem?) {
        when (kind) {
            0 -> {
                // A null id or product and the raw quantity string are passed on with no
                // conversion or check.
                activity.updateProductQuantity(
                    id = p1,
                    quantity = p2,
                    food = p3
                )
            }
            else -> {
                activity.updateProductQuantity(
                    id = p1,
                    quantity = p2,
                    food = p3
                )
            }
        }
    }
}
