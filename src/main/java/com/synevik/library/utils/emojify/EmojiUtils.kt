/*
 * Looks a shortcode up in a fixed map after lower-casing it, so "SMILE" and "smile" find the same
 * entry. A null or unknown shortcode gives null.
 */
package com.synevik.library.utils.emojify

/** Emoji shortcodes (the text between colons, as in ":smile:") and their code points. */
object EmojiUtils {

    /**
     * Keys must be lower case for the lookup to reach them. Aliases such as "+1" and "thumbsup"
     * share a value, and multi-part values are code-point sequences for codePointsToText.
     */
    private val codes = mapOf(
        "smile" to "1f604",
        "grinning" to "1f600",
        "joy" to "1f602",
        "wink" to "1f609",
        "heart" to "2764-fe0f",
        "thumbsup" to "1f44d",
        "+1" to "1f44d",
        "thumbsdown" to "1f44e",
        "-1" to "1f44e",
        "clap" to "1f44f",
        "fire" to "1f525",
        "pray" to "1f64f",
        "ok_hand" to "1f44c",
        "cry" to "1f622",
        "tada" to "1f389",
        "flag_np" to "1f1f3-1f1f5"
    )

    /** The code points of a shortcode, as hex joined by "-", or null for an unknown one. */
    @JvmStatic
    fun codePoints(shortcode: String?): String? = shortcode?.let { codes[it.lowercase()] }
}
