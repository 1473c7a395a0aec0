/*
 * Gives each repository the shared API interface from ApiClient, plus a static helper that turns
 * an error body into a Throwable.
 */
package com.app.foodmandu.feature.shared.base

import com.app.foodmandu.apiInterface.ApiClient
import com.app.foodmandu.apiInterface.FoodmanduApiInterface
import com.google.gson.JsonParser

/** Every repository's base: the app's API and the error that a failed response turns into. */
open class BaseRepository {

    @JvmField
    var apiInterface: FoodmanduApiInterface? = ApiClient.api

    /**
     * api and mApiInterface start as the same instance as apiInterface, but each can be reassigned
     * on its own.
     */
    @JvmField
    var api: FoodmanduApiInterface? = apiInterface

    @JvmField
    var mApiInterface: FoodmanduApiInterface? = apiInterface

    companion object {
        /** The server's own message from an error body ("message", "error_description" or "error"), else a generic one. */
        @JvmStatic
        fun createError(code: Int?, errorBody: String?): Throwable {
            val message = try {
                // A null or non-object body ends in the catch and so gets the generic message.
                // Keys are tried in order, e.g. {"error":"invalid_grant","error_description":"Bad
                // token"} yields "Bad token"; values that are not primitives are skipped.
                val json = JsonParser.parseString(errorBody ?: "").asJsonObject
                listOf("message", "Message", "error_description", "error")
                    .firstNotNullOfOrNull { key -> json.get(key)?.takeIf { it.isJsonPrimitive }?.asString }
            } catch (e: Exception) {
                null
            }
            // e.g. code 500 with no usable message gives "Something went wrong (500). Please try
            // again."; a null code is printed as "null".
            return Throwable(message ?: "Something went wrong ($code). Please try again.")
        }
    }
}
