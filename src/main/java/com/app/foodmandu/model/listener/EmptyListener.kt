/*
 * Separate from Android's own interfaces; onEmpty takes no arguments and returns nothing.
 */
package com.app.foodmandu.model.listener

/** Told when a list has become empty. */
interface EmptyListener {
    fun onEmpty()
}
