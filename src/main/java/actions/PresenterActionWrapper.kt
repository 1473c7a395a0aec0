/*
 * Maps one input to one call on a captured presenter or view, and the integer kind chooses both
 * how owner is cast and which call is made. Every kind except 2 takes the access token as a String
 * and returns the request object that the presenter or its repository builds. Kind 2 takes a
 * Throwable and returns what showError returns.
 */
package actions

import app.api.SingleTask
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationView
import com.app.foodmandu.mvpArch.feature.repository.AppInfoRepository
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampPresenter
import io.reactivex.internal.operators.single.SingleCreate

/**
 * Token → request, picked by kind: 0 the offers notifications, 3 the order notifications, 13 the
 * whole store of the revamp store screen, 14 the app info. Kind 2 is the order notifications'
 * error on their view.
 */
class PresenterActionWrapper(private val owner: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind not matched by a branch falls to the else branch, not only 14, and that branch
        // casts owner to BasePresenter.
        return when (kind) {
            0 -> (owner as OffersNotificationPresenter).notificationSource(p1 as String)
            2 -> (owner as OrderNotificationView).showError((p1 as Throwable?)?.message)
            3 -> (owner as OrderNotificationPresenter).notificationSource(p1 as String)
            13 -> {
                val presenter = owner as StoreDetailRevampPresenter
                // The store id is passed as text, or as null when the presenter has none. A null
                // interactor or repository makes the result null instead of a request.
                presenter.interactor?.storeRepository?.getStoreDetail(p1 as String, presenter.storeId?.toString(), presenter.disposables)
            }
            else -> {
                val presenter = owner as BasePresenter
                // SingleCreate uses the SingleTask as its subscribe step, so no request is made
                // until the returned Single is subscribed.
                SingleCreate(SingleTask(AppInfoRepository(), 0, p1 as String, presenter.compositeDisposable))
            }
        }
    }
}
