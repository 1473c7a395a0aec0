/*
 * Plays the same role as FragmentHandler, but for the classic store fragment's chains: it adapts a
 * target to Consumer or Function by kind, and apply casts the target's result to a SingleSource.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailSearchFactory
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * The store fragment's Rx steps: kinds 2, 5 and 8 are token → request functions, the others
 * consumers of a result or an error. Each kind has one target type.
 */
class FragmentMapper(private val target: Any, private val kind: Int) : Consumer<Any?>, Function<Any?, SingleSource<Any?>> {

    override fun accept(value: Any?) {
        when (kind) {
            // Every kind other than 6 must carry a FragmentViewConsumer target.
            6 -> (target as StoreDetailInvokeFunction).invoke(value)
            else -> (target as FragmentViewConsumer).invoke(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any?> {
        return when (kind) {
            2 -> (target as StoreDetailInvokeFunction).invoke(value)
            5 -> (target as StoreDetailRevampPresenterBinder).invoke(value)
            else -> (target as StoreDetailSearchFactory).invoke(value)
        } as SingleSource<Any?>
    }
}
