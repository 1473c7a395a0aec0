/*
 * Hides loading first, then hands the favourite result on uncast or shows the error's message.
 */
package app.storemenu

import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteView

/** The favourite request of a store menu item on its view: 4 the result, 5 the error. */
class ViewErrorConsumer(
    val view: StoreMenuFavouriteView,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        view.hideLoading()
        when (kind) {
            // Only kind 4 is success; any other kind casts the value to Throwable.
            4 -> view.onFavouriteUpdated(value)
            else -> view.showError((value as Throwable).localizedMessage)
        }
    }
}
