/*
 * Reports a failed or finished request to one captured target, and kind chooses the target's type
 * and the call. The notification-read case also needs a view, which only the second constructor
 * sets.
 */
package app.callback

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CheckoutCartCallback
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliveryToAddressView
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.AddressRefreshCallback
import com.app.foodmandu.mvpArch.feature.notification.NotificationView

/**
 * An error callback over one captured value, picked by [kind]. Kind 9: the checkout's cart could
 * not be loaded; its screen's callback is told.
 */
class ResultCallback(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /** The notifications screen's view, for kind 22. */
    var view: NotificationView? = null

    /** Kind 22: the notification [notificationId] was marked as read; [view] updates its row. */
    constructor(notificationId: Int?, view: NotificationView) : this(notificationId, 22) {
        // The view is set after the primary constructor runs, so only instances built this way
        // have one. target holds the notification id, which may be null.
        this.view = view
    }

    /**
     * Unlisted kinds throw IllegalArgumentException when invoked.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        9 -> (target as CheckoutCartCallback).onFailed(value as Throwable)
        // Kind 15: an address could not be saved from the deliver-to form.
        15 -> (target as CartDeliveryToAddressView).let {
            it.hideLoading()
            it.showError((value as Throwable?)?.localizedMessage)
        }
        // Kind 20: the addresses could not be refreshed for the manage-addresses screen.
        20 -> (target as AddressRefreshCallback).onFailed(value as Throwable)
        // The non-null assertion relies on kind 22 being built through the notification
        // constructor. target must then be a non-null Int, so a null id throws.
        22 -> view!!.onNotificationRead(target as Int)
        else -> throw IllegalArgumentException("ResultCallback kind $kind")
    }
}
