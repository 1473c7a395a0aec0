/*
 * One callback type serves two unrelated targets. The target's runtime type must match the kind,
 * or the cast fails.
 */
package app.ui.listeners

import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFilterBrandListViewHolder

/**
 * Kind 12: loading the home categories failed, the listener is told the message. Kind 7: a brand
 * of the store filter was clicked, the holder takes or drops it.
 */
class ListenerCallback(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Kind 7 ignores the value. Any kind other than 12 or 7 throws IllegalArgumentException
        // naming that kind.
        when (kind) {
            12 -> (target as HomeCategoriesHttpService.HomeCategoriesListener)
                .onHomeCategoriesFailed((value as Throwable).localizedMessage)
            7 -> (target as StoreFilterBrandListViewHolder).onBrandClicked()
            else -> throw IllegalArgumentException("ListenerCallback kind $kind")
        }
        return Unit
    }
}
