/*
 * Turns a token into the home categories request. A null token is passed on as null, and the
 * request gets the presenter's composite disposable.
 */
package app.splash

import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenPresenter

/** Kind 1: the splash screen's token → home categories request. */
class SplashStepFunction(
    val presenter: SplashScreenPresenter,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        presenter.repository.getHomeCategories(value as String?, presenter.compositeDisposable)
}
