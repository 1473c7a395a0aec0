/*
 * Adapts one target object to Rx's Consumer or Function by kind, so a single class can fill any
 * step of the revamp fragment's chains. accept forwards results and errors to the target. apply
 * forwards a token and casts whatever the target returns to a SingleSource.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailLoader
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailSearchFactory
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * The revamp store fragment's Rx steps: kinds 1, 4, 7, 13 and 21 are token → request functions,
 * the others consumers of a result or an error. Each kind has one target type.
 */
class FragmentHandler(private val target: Any, private val kind: Int) : Consumer<Any?>, Function<Any?, SingleSource<Any?>> {

    /**
     * A kind that is not listed falls through to FragmentErrorHandler, so a kind paired with the
     * wrong target fails with a ClassCastException.
     */
    override fun accept(value: Any?) {
        when (kind) {
            2, 8, 14 -> (target as FragmentUpdater).invoke(value)
            5 -> (target as StoreDetailLoader).invoke(value)
            11, 22 -> (target as StoreDetailInvokeFunction).invoke(value)
            else -> (target as FragmentErrorHandler).invoke(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any?> {
        // Kinds other than 1, 4, 7 and 13 treat the target as a StoreDetailRevampPresenterBinder.
        return when (kind) {
            1 -> (target as StoreDetailSearchFactory).invoke(value)
            4, 7 -> (target as FragmentLoader).invoke(value)
            13 -> (target as StoreDetailInvokeFunction).invoke(value)
            else -> (target as StoreDetailRevampPresenterBinder).invoke(value)
        } as SingleSource<Any?>
    }
}
