/*
 * Ends a failed home load on the screen: the loading indicator is hidden first, then the error's
 * message is shown.
 */
package app.home

import com.app.foodmandu.feature.bottomNav.home.HomeView

/** Kind 5: the home page layout could not be loaded; the home screen stops loading and says why. */
class HomeErrorCallback(
    val view: HomeView,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        view.hideLoading()
        // A null error passes a null message on instead of failing the cast.
        view.showError((value as Throwable?)?.localizedMessage)
        return Unit
    }
}
