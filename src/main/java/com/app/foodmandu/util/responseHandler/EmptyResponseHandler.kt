/*
 * Provides one shared handler whose success and failure callbacks both do nothing.
 */
package com.app.foodmandu.util.responseHandler

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler

/** For legacy REST requests whose answer nobody reads. */
object EmptyResponseHandler {

    /**
     * JvmField lets Java read this as a static field.
     */
    @JvmField
    val responseHandler: AsyncHttpResponseHandler = object : AsyncHttpResponseHandler() {
        override fun onSuccess(statusCode: Int, response: String?) {}

        override fun onFailure(statusCode: Int, response: String?, error: Throwable?) {}
    }
}
