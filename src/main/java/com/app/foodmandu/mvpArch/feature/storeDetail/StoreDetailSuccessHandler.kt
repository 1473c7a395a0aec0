/*
 * Routes a successful cart result to the revamp view: kind 0 passes the result to onCartLoaded,
 * and every other kind calls onCartUpdated and drops the result.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

/** Cart results on the revamp screen: kind 0 the cart loaded, any other a cart change saved. */
class StoreDetailSuccessHandler(private val view: StoreDetailRevampView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> view.onCartLoaded(p1)
            else -> view.onCartUpdated()
        }
    }
}
