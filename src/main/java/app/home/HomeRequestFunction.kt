/*
 * Maps an access token to the next home request. The stored location is read each time the
 * function is invoked, not when it is built, and both requests get the presenter's composite
 * disposable.
 */
package app.home

import com.app.foodmandu.feature.bottomNav.home.HomePresenter
import com.app.foodmandu.util.LocationPreference

/**
 * The token → a home request of [presenter], picked by [kind]: 1 the home page layout, 3 the home
 * feed at the stored location.
 */
class HomeRequestFunction(
    val presenter: HomePresenter,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val token = value as String
        return when (kind) {
            // Only kind 1 picks the layout; every other kind, not just 3, falls to the feed
            // request.
            1 -> presenter.interactor.homePageLayoutRepository.getHomePageLayout(token, presenter.compositeDisposable)
            else -> presenter.interactor.repository.getHomeData(
                token,
                LocationPreference.latitude,
                LocationPreference.longitude,
                presenter.compositeDisposable
            )
        }
    }
}
