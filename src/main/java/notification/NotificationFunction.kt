/*
 * Used either as a token-to-request step or as an error step, depending on kind. Request kinds
 * cast the value to the token String and return the presenter's notification request. Error kinds
 * pass the failure's localized message to the tab's view. The owner must match the kind, or the
 * cast throws ClassCastException.
 */
package notification

import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationView
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationView
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationView

/**
 * A notification tab's step, picked by [kind]: 24 and 27 the token → the "All" and "General"
 * notifications of [owner] (the presenter); 23, 26 and 29 the error on the All, General and
 * Offers tab [owner] (the view).
 */
class NotificationFunction(
    val owner: Any,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Any kind other than 24, 27, 23 or 26 takes the Offers branch, so an unlisted kind casts
     * owner to OffersNotificationView.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        24 -> (owner as AllNotificationPresenter).notificationSource(value as String)
        27 -> (owner as GeneralNotificationPresenter).notificationSource(value as String)
        // A null value reaches showError as a null message, because of the nullable cast and the
        // safe call.
        23 -> (owner as AllNotificationView).showError((value as Throwable?)?.localizedMessage)
        26 -> (owner as GeneralNotificationView).showError((value as Throwable?)?.localizedMessage)
        else -> (owner as OffersNotificationView).showError((value as Throwable?)?.localizedMessage)
    }
}
