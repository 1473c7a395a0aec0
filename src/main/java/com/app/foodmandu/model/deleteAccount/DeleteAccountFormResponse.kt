/*
 * Gson fills both classes from the delete-account form. reasons stays null rather than empty when
 * its key is missing, so callers need a null check.
 */
package com.app.foodmandu.model.deleteAccount

import com.google.gson.annotations.SerializedName

/** The delete-account form: the note the user must acknowledge and the reasons to pick from. */
class DeleteAccountFormResponse {
    @SerializedName("importantNote")
    var importantNote: String? = null

    @SerializedName("reasons")
    var reasons: List<DeleteAccountReason>? = null
}

/**
 * Pairs a numeric id with its reason text; both stay null when missing.
 */
class DeleteAccountReason {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("reason")
    var reason: String? = null
}
