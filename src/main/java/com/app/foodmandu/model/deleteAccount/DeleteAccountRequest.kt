package com.app.foodmandu.model.deleteAccount

import com.google.gson.annotations.SerializedName

/** Why the user leaves: the reason picked on the delete form and any words of their own. */
class DeleteAccountRequest(
    @SerializedName("reasonId") var reasonId: Int? = null,
    @SerializedName("remarks") var remarks: String? = null,
)
