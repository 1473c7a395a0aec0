package com.synevik.library.utils

/** Logging switch as the video service reads it. */
object a {
    @JvmStatic
    fun e(): Boolean = HCApp.isLoggingEnabled
}
