/*
 * Holds one process-wide mutable number that starts at 0 until assigned.
 */
package com.app.foodmandu.util.constants

object HttpConstants {
    /** The code of the last guest-login response. */
    var responseCode = 0
}
