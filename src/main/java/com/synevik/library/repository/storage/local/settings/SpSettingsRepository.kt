/*
 * Reads the two legacy designs from preferences and parses them with Gson on every access. It
 * returns null when nothing is stored.
 */
package com.synevik.library.repository.storage.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson
import com.synevik.library.core.options.design.HCChatAreaTheme
import com.synevik.library.core.options.design.HCNotificationsTheme

/** Settings in preferences; a legacy design is stored as JSON under "design_notifications" and "design_chat_area". */
class SpSettingsRepository(
    private val preferences: SharedPreferences,
    private val gson: Gson
) : SettingsRepository {

    /**
     * Gson's fromJson returns null for a null string. Stored text that is not valid JSON for the
     * theme throws JsonSyntaxException.
     */
    override val notificationsDesign: HCNotificationsTheme?
        get() = gson.fromJson(preferences.getString("design_notifications", null), HCNotificationsTheme::class.java)

    override val chatAreaDesign: HCChatAreaTheme?
        get() = gson.fromJson(preferences.getString("design_chat_area", null), HCChatAreaTheme::class.java)
}
