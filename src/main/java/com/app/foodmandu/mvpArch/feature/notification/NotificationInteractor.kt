package com.app.foodmandu.mvpArch.feature.notification

import com.app.foodmandu.feature.shared.repository.HomeRepository
import com.app.foodmandu.mvpArch.feature.repository.NotificationRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** The notification requests of the main screen, the notifications screen and its tabs. */
class NotificationInteractor {

    @JvmField
    val repository = NotificationRepository()

    /** The click log of the notifications screen. */
    @JvmField
    val homeRepository = HomeRepository()

    /** One page of the notifications of a type ("All", "ORDER", "OFFER" or "GENERAL"). */
    fun getNotifications(token: String, page: Int, size: Int, type: String, disposables: CompositeDisposable?): Single<Any?> =
        repository.getNotifications(token, page, size, type, disposables)

    fun readNotification(token: String, notificationId: Int, disposables: CompositeDisposable?): Single<Any?> =
        repository.readNotification(token, notificationId, disposables)
}
