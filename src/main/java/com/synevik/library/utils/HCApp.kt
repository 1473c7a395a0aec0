package com.synevik.library.utils

/** Process-wide switches of the SDK. */
object HCApp {
    /** When on, the SDK's HTTP clients log whole requests and responses. Off by default. */
    @JvmStatic
    var isLoggingEnabled: Boolean = false
}
