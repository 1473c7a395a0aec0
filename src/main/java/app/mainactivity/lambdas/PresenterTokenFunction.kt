package app.mainactivity.lambdas

import com.app.foodmandu.feature.bottomNav.MainActivityPresenter

// Maps a token to the presenter's request; kind picks which request is made.
internal class PresenterTokenFunction(
    private val presenter: MainActivityPresenter,
    private val kind: Int,
) : (String) -> Any {
    /**
     * Kind 0 requests the store config; every other kind requests notifications with fixed
     * arguments.
     */
    override fun invoke(token: String): Any = when (kind) {
        0 -> presenter.interactor.getStoreConfig(token, presenter.disposables)
        else -> presenter.notificationInteractor.getNotifications(token, 1, 20, "All", presenter.disposables)
    }
}
