/*
 * Both requests go through responseSingle with the caller's composite. getNotifications passes
 * page, size and type straight to the API, and readNotification passes one notification id.
 */
package com.app.foodmandu.mvpArch.feature.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.feature.shared.repository.responseSingle
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** The user's notifications, page by page, and marking one as read. */
class NotificationRepository : BaseRepository() {

    /**
     * Paging values are not checked here; the server gets them as given.
     */
    fun getNotifications(token: String, page: Int, size: Int, type: String, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.getNotifications(token, page, size, type), disposables)

    fun readNotification(token: String, notificationId: Int, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.readNotification(token, notificationId), disposables)
}
