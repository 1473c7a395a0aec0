/*
 * Calls KoinModuleLambda and LambdaDispatcher instances directly by index and checks what each
 * returns or changes. The theme lambdas are given fresh builders, and the test reads back the
 * fields they set. The text lambdas are driven through Regex.replace, so each receives a
 * MatchResult as a replace callback would. The date check swaps the default time zone for UTC and
 * restores it. The location lambdas are checked through LocationPreference, which they write.
 */
package com.synevik.library.core

import android.graphics.Color
import android.location.Location
import app.api.KoinModuleLambda
import app.dispatch.LambdaDispatcher
import com.app.foodmandu.util.LocationPreference
import com.synevik.library.core.options.theme.HCAvatarTheme
import com.synevik.library.core.options.theme.HCMessageAreaTheme
import com.synevik.library.core.options.theme.HCPreChatTheme
import com.synevik.library.core.options.theme.HCSystemAlertsTheme
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.ui.models.chat.ChatData
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// E2 (theme builders of KoinModuleLambda 3–9) and E4 (the SDK branches of LambdaDispatcher and
// KoinModuleLambda's small callbacks).
@RunWith(RobolectricTestRunner::class)
class SdkCallbacksTest {

    /**
     * Each avatar lambda must hand back the very builder it was given, so it configures in place;
     * the builder is returned for reading.
     */
    private fun avatar(index: Int): HCAvatarTheme.Builder {
        val builder = HCAvatarTheme.Builder()
        assertSame(builder, KoinModuleLambda(index).invoke(builder))
        return builder
    }

    @Test
    fun themeBuildersApplyTheirPartsDefaults() {
        // 3 chat area, 7 whole theme, 9 toolbar: three avatar defaults.
        val chatArea = avatar(3)
        assertEquals(listOf(HCTheme.Builder.PRIMARY, Color.WHITE, 32), listOf(chatArea.placeholderBackgroundColor, chatArea.placeholderTextColor, chatArea.sizeDp))
        val theme = avatar(7)
        assertEquals(listOf(HCTheme.Builder.PRIMARY, Color.WHITE, 36), listOf(theme.placeholderBackgroundColor, theme.placeholderTextColor, theme.sizeDp))
        val toolbar = avatar(9)
        // Across chat area, theme and toolbar the size grows 32, 36 and 40 dp, and the toolbar
        // swaps the colours of the other two.
        assertEquals(listOf(Color.WHITE, HCTheme.Builder.PRIMARY, 40), listOf(toolbar.placeholderBackgroundColor, toolbar.placeholderTextColor, toolbar.sizeDp))

        // A cast rather than assertSame: these lambdas need only return a builder of the right
        // type, or the cast throws.
        val alerts = KoinModuleLambda(4).invoke(HCSystemAlertsTheme.Builder()) as HCSystemAlertsTheme.Builder
        assertEquals(listOf(HCTheme.Builder.ERROR, Color.WHITE), listOf(alerts.backgroundColor, alerts.textColor))
        val light = KoinModuleLambda(5).invoke(HCPreChatTheme.Builder()) as HCPreChatTheme.Builder
        assertEquals(listOf(Color.WHITE, HCTheme.Builder.DARK), listOf(light.backgroundColor, light.textColor))
        val dark = KoinModuleLambda(6).invoke(HCPreChatTheme.Builder()) as HCPreChatTheme.Builder
        assertEquals(listOf(HCTheme.Builder.DARK, Color.WHITE), listOf(dark.backgroundColor, dark.textColor))
        val messages = KoinModuleLambda(8).invoke(HCMessageAreaTheme.Builder()) as HCMessageAreaTheme.Builder
        assertEquals(listOf(HCTheme.Builder.LIGHT_GREY, HCTheme.Builder.DARK), listOf(messages.backgroundColor, messages.textColor))
    }

    @Test
    fun emojiShortcodesBecomeEmoji() {
        val emojify = LambdaDispatcher(0)
        // The pattern allows digits, + and -, so :+1: matches too; branch 0 turns the unknown
        // :nope: into an empty string, which leaves the final space.
        val text = Regex(":([a-z0-9_+-]+):").replace("hi :smile: :+1: :flag_np: :nope:") { emojify(it) as String }
        // An unknown shortcode is dropped, as branch 0 says.
        assertEquals("hi \uD83D\uDE04 \uD83D\uDC4D \uD83C\uDDF3\uD83C\uDDF5 ", text)
    }

    @Test
    fun dateTextChatFiltersAndScrollScript() {
        val zone = TimeZone.getDefault()
        // UTC makes the printed time independent of the machine, and the old zone is put back in
        // finally for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            // 13:05:09 on 2 March prints on the 24-hour clock.
            assertEquals("13:05:09 02:03 ", LambdaDispatcher(23)(5_184_000_000L + 47_109_000L))
        } finally {
            TimeZone.setDefault(zone)
        }

        val chats = listOf(
            ChatData(3L, ChatData.CreatedWith.CUSTOMER_MESSAGE),
            ChatData(5L, ChatData.CreatedWith.AUTO_MESSAGE),
            ChatData(7L, ChatData.CreatedWith.CUSTOMER_MESSAGE)
        )
        // Branch 24 keeps the customer messages and drops the auto message, and branch 25 gives
        // back each chat's first constructor value.
        assertEquals(listOf(3L, 7L), chats.filter { LambdaDispatcher(24)(it) as Boolean }.map { LambdaDispatcher(25)(it) })

        // Because \w* can be empty, a bare # also matches, and its empty group becomes
        // makeItScroll('').
        val script = Regex("#(\\w*)").replace("go #part2 and #") { LambdaDispatcher(26)(it) as String }
        assertEquals("go javascript:makeItScroll('part2'); and javascript:makeItScroll('');", script)
        // Branch 29 returns the whole match, # included.
        assertEquals("#part2", LambdaDispatcher(29)(Regex("#\\w+").find("a #part2")!!))
    }

    @Test
    fun locationCallbacksStoreTheCoordinatesAsText() {
        val location = Location("gps").apply { latitude = 27.7172; longitude = 85.324 }
        KoinModuleLambda(26).invoke(location)
        assertEquals(listOf("27.7172", "85.324"), listOf(LocationPreference.latitude, LocationPreference.longitude))
        // A null location clears both stored values.
        KoinModuleLambda(27).invoke(null)
        assertEquals(listOf(null, null), listOf(LocationPreference.latitude, LocationPreference.longitude))
        // Branch 10 answers true for null.
        assertEquals(true, KoinModuleLambda(10).invoke(null))
    }
}
