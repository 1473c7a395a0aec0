package com.app.foodmandu.model.deliveryDateTime

import com.google.gson.annotations.SerializedName

/** A delivery time slot of a day: its label and the value sent with the order. */
class TimeSlot(
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null
)
