/*
 * Counts cart items without knowing the cart's type: the object becomes a Gson tree, and every
 * numeric "quantity" field at any depth is added up.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.google.gson.Gson
import com.google.gson.JsonElement

/** The number of items in a cart: the sum of its "quantity" numbers, wherever they sit. */
object StoreCartCount {

    fun of(cart: Any?): Int = quantityOf(Gson().toJsonTree(cart))

    private fun quantityOf(element: JsonElement?): Int = when {
        // Null, JSON null and primitives outside a quantity field count 0, so a null cart gives 0.
        element == null || element.isJsonNull || element.isJsonPrimitive -> 0
        element.isJsonArray -> element.asJsonArray.sumOf { quantityOf(it) }
        else -> element.asJsonObject.entrySet().sumOf { (key, value) ->
            if (key == "quantity" && value.isJsonPrimitive && value.asJsonPrimitive.isNumber) value.asInt else quantityOf(value)
        }
    }
}
