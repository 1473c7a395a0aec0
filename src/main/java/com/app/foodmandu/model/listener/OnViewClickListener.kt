/*
 * The listener gets only the index i, so the caller has to look the item up in its own list.
 */
package com.app.foodmandu.model.listener

/** A tap on the item at [i] of a list (e.g. a list dialog). */
interface OnViewClickListener {

    fun onClick(i: Int)
}
