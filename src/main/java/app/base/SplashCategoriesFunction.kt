/*
 * Takes the loaded home categories, stores them on the splash presenter, and tells the listener
 * only while the activity is still running.
 */
package app.base

import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.model.HomeCategory
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenPresenter

/**
 * Kind 27: the home categories arrived on the splash screen. The presenter keeps them and the
 * listener is told, unless the screen is already closing.
 */
class SplashCategoriesFunction(
    val presenter: SplashScreenPresenter,
    val kind: Int,
    val activity: BaseMvpActivity,
    val listener: HomeCategoriesHttpService.HomeCategoriesListener,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val categories = value as List<HomeCategory>
        // The presenter keeps the list even when the activity is finishing, so the categories are
        // kept when the listener is skipped.
        presenter.homeCategories = categories
        // Skipping the listener on a finishing activity avoids UI work on a screen that is being
        // torn down.
        if (!activity.isFinishing) listener.onHomeCategoriesLoaded(categories)
        return Unit
    }
}
