/*
 * Takes a Throwable directly, so nothing is cast. Loading is hidden before the message is shown.
 */
package app.store

import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuView

/** Store menu errors: 2 the menu, 5 adding an item. */
class StoreErrorAction(
    val view: StoreMenuView,
    val kind: Int,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        view.hideLoading()
        view.showError(error.localizedMessage)
    }
}
