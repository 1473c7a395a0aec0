/*
 * Acts either as a token-to-request step or as an error sink, depending on kind, so one class
 * serves both the category list and the preferred-location flows.
 */
package app.category

import com.app.foodmandu.feature.homeCategories.CategoryListPresenter
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryVendorsCallback
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationPresenter
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationContinueCallback

/**
 * Picked by [kind]. Kind 0: the token → the vendors near ([latitude], [longitude]). Kind 12: the
 * token → the preferred-location request of the presenter [target]. Kinds 6 and 11: the error of
 * those requests, told to the callback [target].
 */
class CategoryAction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Only the three-argument constructor sets these; the two-argument form leaves them null, and
     * kind 0 then passes them on as null.
     */
    var latitude: String? = null
    var longitude: String? = null

    constructor(presenter: CategoryListPresenter, latitude: String?, longitude: String?) : this(presenter, 0) {
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * Kind 12 and any unmatched kind reach the homeRequest branch, which casts target to
     * PreferredLocationPresenter and the value to String.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (target as CategoryListPresenter).categoryRequest(value as String, latitude, longitude)
        // The error's localizedMessage, not its message, is passed on, and it may be null.
        6 -> (target as CategoryVendorsCallback).onError((value as Throwable).localizedMessage)
        11 -> (target as PreferredLocationContinueCallback).onError((value as Throwable).localizedMessage)
        else -> (target as PreferredLocationPresenter).homeRequest(value as String)
    }
}
