/*
 * Not Android's View.OnClickListener: it lives in this package and passes no View, so imports must
 * name it explicitly.
 */
package com.app.foodmandu.model.listener

/** A tap with nothing to pass on. */
interface OnClickListener {
    fun onClicked()
}
