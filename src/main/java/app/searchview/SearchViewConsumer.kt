/*
 * Routes a store search outcome to its view by kind. Suggestions and results may be null, and a
 * favourite added ignores its value.
 */
package app.searchview

import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchView

/**
 * A store search request's outcome on its view: 4 the suggestions, 6 a favourite added, 10 the
 * results; 5, 7 and 11 their errors.
 */
class SearchViewConsumer(
    val view: StoreSearchView,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Kinds other than 4, 6 and 10 read the value as a Throwable.
        when (kind) {
            4 -> view.showSuggestions(value as List<*>?)
            6 -> view.onFavouriteAdded()
            10 -> view.showSearchResults(value as List<*>?)
            else -> view.showError((value as Throwable).localizedMessage)
        }
    }
}
