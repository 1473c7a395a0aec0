/*
 * Routes a value to the main activity view by kind, and each branch casts value to the type its
 * kind expects. Kind 3 and every kind above 3 hide progress after showing the config or the error
 * state.
 */
package app.mainactivity.lambdas

import com.app.foodmandu.feature.bottomNav.MainActivityView
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.model.StoreConfig

// Forwards results and errors to the main activity view; kind picks the handling.
internal class MainActivityViewFunction(
    private val view: MainActivityView,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        // A null error is accepted and passes a null message to showError.
        0 -> view.showError((value as Throwable?)?.localizedMessage)
        1 -> view.showNotifications(value as NotificationResponse)
        2 -> {
            (value as Throwable).localizedMessage
            Unit
        }
        3 -> {
            view.showStoreConfig(value as StoreConfig)
            view.hideProgress()
        }
        else -> {
            view.showErrorState()
            view.hideProgress()
        }
    }
}
