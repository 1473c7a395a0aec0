package com.synevik.library.utils.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Hex code points joined by "-" (as in "1f1f3-1f1f5") as the text they stand for. */
fun String.codePointsToText(): String = split("-").joinToString("") { String(Character.toChars(it.toInt(16))) }

/** This time in milliseconds, written in [pattern] in the device's zone and locale. */
fun Long.formatTime(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
