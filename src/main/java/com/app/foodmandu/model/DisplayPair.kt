/*
 * Gson fills type from the "type" key, and type stays null if the key is missing.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** An entry shown on the main screen, told apart by its type (e.g. "PENDINGORDERS"). */
class DisplayPair {
    @SerializedName("type")
    var type: String? = null
}
