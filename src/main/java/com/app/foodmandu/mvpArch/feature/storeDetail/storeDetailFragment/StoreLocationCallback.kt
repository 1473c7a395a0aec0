/*
 * Declares one argument-less callback with no result.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

/** Told when the revamp store fragment's location lookup is over, found or not. */
interface StoreLocationCallback {
    fun onFinish()
}
