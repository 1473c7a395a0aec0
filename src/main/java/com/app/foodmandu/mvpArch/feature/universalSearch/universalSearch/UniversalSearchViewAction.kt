/*
 * Carries the store id of the search that produced the value, so showFoodResults can drop stale
 * results. Every kind other than 0 treats the value as a Throwable.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

/** The food search for store [storeId] on its view: 0 the results, 1 the error. */
class UniversalSearchViewAction(
    val view: UniversalSearchView,
    val storeId: Int?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> view.showFoodResults(storeId, value as List<*>?)
            else -> view.showSearchError(storeId, (value as Throwable).localizedMessage)
        }
    }
}
