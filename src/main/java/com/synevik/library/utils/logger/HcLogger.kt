/*
 * debug writes at debug level, its message prefixed by LambdaDispatcher(23)'s string for the
 * current time in milliseconds.
 */
package com.synevik.library.utils.logger

import android.util.Log
import app.dispatch.LambdaDispatcher
import com.synevik.library.utils.HCApp

/** The SDK's logger: writes to logcat only while logging is enabled. */
open class HcLogger {

    open fun debug(tag: String, message: String) {
        // When logging is off, neither the prefix nor the Log call is evaluated.
        if (HCApp.isLoggingEnabled) Log.d(tag, LambdaDispatcher(23)(System.currentTimeMillis()) as String + message)
    }
}
