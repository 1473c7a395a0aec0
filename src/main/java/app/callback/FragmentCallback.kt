/*
 * Passes an order id to the order detail fragment so it opens that order's feedback screen.
 * fragment must be an OrderHistoryDetailNewFragment and value a non-null Int, or the casts throw.
 */
package app.callback

import androidx.fragment.app.Fragment
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailNewFragment

/** Kind 2: the order detail [fragment] opens the feedback screen of the order id it gets. */
class FragmentCallback(
    val fragment: Fragment,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        (fragment as OrderHistoryDetailNewFragment).openOrderFeedback(value as Int)
        return Unit
    }
}
