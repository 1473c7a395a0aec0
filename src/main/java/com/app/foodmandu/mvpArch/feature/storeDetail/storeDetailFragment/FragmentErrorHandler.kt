/*
 * Hides the loading indicator in every case, then shows the cart for kind 9, or the error's
 * message for any other kind; a null error shows a null message.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

/** The revamp store fragment: kind 9 the cart loaded; every other kind a request failed. */
class FragmentErrorHandler(private val view: StoreDetailRevampFragmentView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        view.hideLoading()
        when (kind) {
            9 -> view.showCart(p1)
            else -> view.showError((p1 as Throwable?)?.message)
        }
    }
}
