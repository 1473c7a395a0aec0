package com.app.foodmandu.model.request

import com.google.gson.annotations.SerializedName

/** One tracked tap (what was tapped, on which screen) that is posted to the click log. */
class LogAction(
    @SerializedName("actionType")
    val actionType: String?,
    @SerializedName("itemId")
    val itemId: String?,
    @SerializedName("screen")
    val screen: String?
)
