/*
 * Gson sets notifications by reflection, so an explicit null in the JSON replaces the empty
 * default despite the non-null type.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** One page of the user's notifications and how many are unread. */
class NotificationResponse {
    @SerializedName("unreadCount")
    var unreadCount: Int = 0

    @SerializedName("notifications")
    var notifications: List<NotificationItem> = emptyList()
}
