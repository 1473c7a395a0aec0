/*
 * Dispatches one input on kind to three captured values, each cast to the type that kind expects.
 * Token kinds turn the access token into a favourite request. List kinds hand a notification
 * response to a tab's view. The app-config kind rewrites the stored store config and then passes
 * it to the main screen.
 */
package app.callback

import app.mainactivity.lambdas.MainActivityViewFunction
import com.app.foodmandu.feature.bottomNav.MainActivityView
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.response.appInfo.AppInfoResponse
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationView
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationView
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationView
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationView
import android.content.Context
import android.widget.Toast
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryPresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter

/**
 * A callback over three captured values, picked by [kind]. Kind 23: the token → adding or removing
 * ([third], "Add" or "Remove") the restaurant [second] from the favourites of [first]'s user.
 * Kind 0: a recurring order was cancelled: the server's message shows in [first] (a Context) and
 * the presenter [second] reloads the order [third]. Kind 18: the token → adding or removing ([third])
 * the vendor [second] from the favourites, from the order history presenter [first].
 */
class ArgsSource(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : (Any?) -> Any? {

    /**
     * Takes the two String values before kind and only reorders the arguments for the primary
     * constructor.
     */
    constructor(first: Any?, second: String?, third: String?, kind: Int) : this(first, kind, second, third)

    /**
     * Any unlisted kind throws IllegalArgumentException when invoked.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // A null response shows a toast with no text and the reload still runs. The order id
            // in third must be a non-null String.
            Toast.makeText(first as Context, (value as GeneralSuccessResponse?)?.message, Toast.LENGTH_LONG).show()
            (second as OrderHistoryDetailPresenter).loadOrderDetail(third as String)
        }
        // Kinds 18 and 23 make the same-named favouriteRequest call on different presenters. third
        // must be non-null, while second may be null.
        18 -> (first as OrderHistoryPresenter).favouriteRequest(value as String, second as String?, third as String)
        23 -> (first as RestaurantDetailPresenter).favouriteRequest(value as String, second as String?, third as String)
        // Kinds 8, 10, 12 and 14: a notification tab's list arrived ([first] the context, [second]
        // the tab's presenter, [third] its view).
        8 -> (third as AllNotificationView).showNotifications((value as NotificationResponse).notifications)
        // The notification kinds read only third and value, and value must be a non-null
        // NotificationResponse.
        10 -> (third as GeneralNotificationView).showNotifications((value as NotificationResponse).notifications)
        12 -> (third as OffersNotificationView).showNotifications((value as NotificationResponse).notifications)
        14 -> (third as OrderNotificationView).showNotifications((value as NotificationResponse).notifications)
        // Kind 25: the app config arrived on the main screen; its store section replaces the
        // stored store config, which the screen then shows.
        25 -> {
            // A null store section still builds a config whose fields are all null.
            val store = (value as AppInfoResponse).store
            // All stored configs are deleted first, so the new one replaces the old ones instead
            // of joining them.
            StoreConfig.deleteAll()
            val storeConfig = StoreConfig(
                store?.showStoreMenu,
                store?.image,
                store?.subTitle,
                store?.outOfService,
                store?.storeId,
                store?.title,
                store?.buttonText,
                store?.vendorId
            )
            storeConfig.save()
            // The saved config goes to the main screen through MainActivityViewFunction with kind
            // 3, called synchronously on the thread that delivered value.
            MainActivityViewFunction(third as MainActivityView, 3).invoke(storeConfig)
        }
        else -> throw IllegalArgumentException("ArgsSource kind $kind")
    }
}
