/*
 * Fetches the category vendors and the home page layout. Requests start from BasePresenter's token
 * Single and are held in its compositeDisposable, so they are dropped when the presenter is
 * destroyed.
 */
package com.app.foodmandu.feature.homeCategories

import androidx.fragment.app.FragmentActivity
import app.callback.ActionCallback
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.HomePageLayout
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryVendorsCallback
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.Single

class CategoryListPresenter : BasePresenter() {

    @JvmField
    val interactor = CategoryListInteractor()

    /** The vendors near the stored location; [callback] hears the list or the error. */
    fun getCategoryList(activity: FragmentActivity, callback: CategoryVendorsCallback) =
        runAction(ActionCallback(this, 21, activity, callback))

    /**
     * Returns the request without subscribing to it; the caller supplies the token and coordinates
     * and subscribes itself.
     */
    fun categoryRequest(token: String, latitude: String?, longitude: String?): Single<Any?> =
        interactor.repository.getCategoryVendors(token, latitude, longitude, compositeDisposable)

    /** Loads the home page layout and keeps it locally, as the home screen does. */
    @Suppress("UNCHECKED_CAST")
    fun getHomePageLayout() {
        // The token is read from Prefs when the chain is subscribed and is then fed into the
        // layout request.
        val single = applySchedulers(createSingle().flatMap { interactor.repository.getHomePageLayout(it, compositeDisposable) }) ?: return
        // On success the stored layout is replaced as a whole: every row is deleted before the new
        // list is saved, so an empty answer leaves no rows. The empty error handler leaves the old
        // layout in place.
        compositeDisposable?.add(single.subscribe({ layout ->
            HomePageLayout.deleteAll()
            (layout as List<HomePageLayout>).forEach { it.save() }
        }, {}))
    }
}
