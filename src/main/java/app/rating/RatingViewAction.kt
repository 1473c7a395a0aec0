/*
 * Reports the end of the rating request to its view: submitted, or the error's message.
 */
package app.rating

import com.app.foodmandu.mvpArch.feature.vendorRating.VendorRatingView

/** The rating sent: 0 done, 1 the error. */
class RatingViewAction(
    val view: VendorRatingView,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 ignores the value; any other kind reads it as a Throwable.
            0 -> view.onRatingSubmitted()
            else -> view.showError((value as Throwable).localizedMessage)
        }
    }
}
