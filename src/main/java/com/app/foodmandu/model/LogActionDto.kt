package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** The server's reply to a logged click action. (Minimal: written so that the SDK's callbacks compile.) */
class LogActionDto(
    @SerializedName("msgText")
    val msgText: String?
)
