/*
 * Hides loading, then reports a store menu success. The page number or row comes from the
 * constructor's value, not from the result.
 */
package app.store

import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuView

/** Store menu success: 0 a page of items ([value] is its page number), 1 the item at row [value] added. */
class StoreViewAction(
    val view: StoreMenuView,
    val value: Int?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        view.hideLoading()
        when (kind) {
            // Kind 0 reads the result as a nullable list; every other kind ignores the result.
            0 -> view.showMenu(result as List<*>?, value)
            else -> view.onItemAdded(value)
        }
    }
}
