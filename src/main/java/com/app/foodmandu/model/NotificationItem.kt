/*
 * Gson fills the fields by key. A missing id stays 0, and a missing isRead stays false.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** A notification: its type (ORDER, OFFER or GENERAL), text and whether it was read. */
class NotificationItem {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("isRead")
    var isRead: Boolean = false
}
