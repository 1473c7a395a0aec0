/*
 * Passes one Rx emission to the universal search view. Kind 1 calls showCart; any other kind casts
 * the value to Throwable and shows its localized message.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

/** On the universal search view: 1 the cart, 2 its error, 3 the store config's error. */
class SearchViewBinder(
    val view: UniversalSearchView,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> view.showCart(value)
            else -> view.showError((value as Throwable).localizedMessage)
        }
    }
}
