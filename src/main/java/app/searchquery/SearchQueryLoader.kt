/*
 * Turns a token into one store search page. Everything except the token is fixed when the object
 * is built, and the nullable paging values reach searchRequest unchanged.
 */
package app.searchquery

import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter

/** Kind 2: the token → one page of the store search for [keyword]. */
class SearchQueryLoader(
    val presenter: StoreSearchPresenter,
    val keyword: String?,
    val storeId: Int?,
    val pageNo: Int?,
    val pageSize: Int?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(token: Any?): Any? = presenter.searchRequest(token as String, keyword, storeId, pageNo, pageSize)
}
