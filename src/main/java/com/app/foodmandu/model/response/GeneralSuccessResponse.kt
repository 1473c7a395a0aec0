/*
 * Only a message is read; it stays null when the server sends none.
 */
package com.app.foodmandu.model.response

import com.google.gson.annotations.SerializedName

/** The server's plain answer to a request that changes something. */
class GeneralSuccessResponse {
    @SerializedName("message")
    var message: String? = null
}
