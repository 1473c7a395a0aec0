package com.app.foodmandu.model.deliveryDateTime

import com.google.gson.annotations.SerializedName

/** A day the vendor delivers on: its label and the value sent with the order. */
class AvailableDate(
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("timeSlots") val timeSlots: ArrayList<TimeSlot> = ArrayList()
)
