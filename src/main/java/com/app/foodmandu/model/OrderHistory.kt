/*
 * A missing amount or id stays 0. items stays null, not empty, when the key is absent, so callers
 * must handle null.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** One of the user's past orders, as the order history list and the order detail show it. */
class OrderHistory {
    @SerializedName("orderId")
    var orderId: Int = 0

    @SerializedName("vendorId")
    var vendorId: Int = 0

    @SerializedName("vendorName")
    var vendorName: String? = null

    @SerializedName("orderDate")
    var orderDate: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("totalAmount")
    var totalAmount: Double = 0.0

    @SerializedName("isFavourite")
    var isFavourite: Boolean = false

    @SerializedName("isBookmarked")
    var isBookmarked: Boolean = false

    /**
     * All the flags default to false when their keys are missing.
     */
    @SerializedName("isRecurring")
    var isRecurring: Boolean = false

    @SerializedName("items")
    var items: List<OrderHistoryItem>? = null
}
