/*
 * Drives the chat SDK's screens under Robolectric along the path a user takes to reach them.
 * help() logs in through the fake backend, opens a store, goes to Orders and opens the first
 * order's detail. It then taps Help and builds the chat activity from the intent that tap started.
 * Each test starts from that activity and checks the credentials the SDK saved, the theme colours
 * on its views, and what taps, keypad presses, touches and a picked file do. The view helpers walk
 * the decor view tree to find views by type or text, and idle() drains the main looper after each
 * step so posted work lands before the next check.
 */
package com.app.foodmandu.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import com.app.foodmandu.R
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.mvpArch.feature.login.LoginSession
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragment
import com.app.foodmandu.testing.AppTestRule
import com.google.gson.JsonParser.parseString
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.di.startSdk
import com.synevik.library.repository.use_cases.HcGetInitDataUseCase
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.library.utils.views.HCBrandingView
import com.synevik.library.utils.views.HCSmoothCheckBox
import com.synevik.library.utils.views.chat_bot_views.NumericKeyboard
import com.synevik.library.utils.views.input.HcInputView
import com.synevik.library.utils.views.messages.HcArticlePartView
import com.synevik.library.utils.views.messages.HcStoryPartView
import com.synevik.library.utils.views.swipe_back.SwipeBackLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowLog
import java.time.Duration

// E1 (the chat's credentials), E2 (its theme) and E3 (taps in the chat screens), reached as a user
// reaches them: a store (its app info brings the chat set-up), Orders, an order's detail, Help.
@RunWith(RobolectricTestRunner::class)
class ChatViewsJobsTest {
    /**
     * backend.store is the JSON the fake server reads and writes, so seeding it before a step
     * changes what the app sees; waitFor covers steps that finish asynchronously.
     */
    @get:Rule val app = AppTestRule()

    /**
     * Runs every task queued on the main looper, so clicks, fragment transactions and posted
     * callbacks have completed before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first: children are collected first and the view itself is appended last if it is an
     * instance of type, so a matching container comes after its matching descendants; no match
     * gives an empty list.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else emptyList()) + listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this))

    private inline fun <reified T : View> Activity.all() = window.decorView.all(T::class.java)
    /**
     * single() throws when the screen has none or more than one view of that type, so every use of
     * one() also asserts that the view is unique.
     */
    private inline fun <reified T : View> Activity.one() = all<T>().single()
    /**
     * Matches the whole text exactly and takes the first such TextView in tree order; it throws
     * NoSuchElementException when none matches, and it idles the looper after the click.
     */
    private fun Activity.tap(text: String) = all<TextView>().first { it.text.toString() == text }.performClick().also { idle() }

    /**
     * Token t1 maps to user 1 in the backend and is saved with an 86400 lifetime, so the main
     * activity starts logged in. The store is opened before Orders because its app info brings the
     * chat set-up. The chat activity is built from the recorded intent rather than started by the
     * system, so each call gives a fresh activity over the same backend.
     */
    private fun help(): SyneVikMainActivity {
        app.backend.store.getAsJsonObject("tokens").add("t1", parseString("{userId:1}"))
        LoginSession.saveToken("t1", 86400, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab("STORE", StoreDetailFragment().apply { arguments = bundleOf("store_id" to "501") })
        idle()
        main.findViewById<View>(R.id.btnOrders).performClick()
        idle()
        val orders = main.supportFragmentManager.fragments.single { it is OrderHistoryFragmentNew } as OrderHistoryFragmentNew
        // Without a manual measure and layout no view holder exists,
        // findViewHolderForAdapterPosition returns null and the !! fails.
        orders.binding!!.rvOrders.run { measure(0, 0); layout(0, 0, 1000, 2000); findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        idle()
        // The last fragment added is taken to be the order detail that the row click opened.
        main.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnHelp).performClick()
        return Robolectric.buildActivity(SyneVikMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * The new chat counts as ready only once a story part view, the knowledge base's answer, has
     * appeared.
     */
    private fun newChat(a: SyneVikMainActivity) = a.tap("New chat").let { app.waitFor { a.all<HcStoryPartView>().isNotEmpty() } }

    @Test
    fun e1_e2_helpOpensTheChatWithTheSavedCredentialsInTheSdkTheme() {
        val a = help()
        // The use case is resolved from Koin's global context and invoked, and a null result fails
        // at !!.
        val saved = GlobalContext.get().get<HcGetInitDataUseCase>()()!!
        assertEquals(listOf("deliverydesk", 3, "stub-chat-secret"), listOf(saved.organization, saved.id, saved.secret))
        // The activity title shows the organisation name, and the activity must not be finishing.
        assertEquals(listOf("deliverydesk", false), listOf(a.title, a.isFinishing))
        newChat(a)
        val column = a.one<SwipeBackLayout>().getChildAt(0)
        // Throws if the background is not a ColorDrawable; the second value is null for views that
        // are not TextViews.
        fun View.colours() = listOf((background as ColorDrawable).color, (this as? TextView)?.currentTextColor)
        // Message area, toolbar avatar, pre-chat form and the agent's avatar next to the articles.
        assertEquals(listOf(HCTheme.Builder.LIGHT_GREY, null), column.colours())
        // Both avatars show the letter D, and their order follows tree order from all(): the
        // toolbar's avatar comes first. Its background and text colours are the reverse of the
        // agent's.
        val avatars = a.all<TextView>().filter { it.text == "D" }
        assertEquals(listOf(Color.WHITE, HCTheme.Builder.PRIMARY), avatars[0].colours())
        assertEquals(listOf(HCTheme.Builder.PRIMARY, Color.WHITE), avatars[1].colours())
        assertEquals(listOf(Color.WHITE, null), (a.one<HCSmoothCheckBox>().parent as View).colours())
        assertEquals(HCTheme.Builder.DARK, a.one<HcInputView>().editText.currentTextColor)
        // Work on the SDK's scope that fails is logged.
        runBlocking { GlobalContext.get().get<CoroutineScope>(named("SDKCoroutineScope")).launch { error("lost") }.join() }
        assertTrue(ShadowLog.getLogsForTag("HcCoroutine").any { it.throwable.message == "lost" })
    }

    @Test
    fun e2_aStoredLegacyDesignColoursTheAvatars() {
        val ctx = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the legacy design is stored before startSdk reads the
        // settings. The stored value is a colour resource id, and the assertion expects
        // Color.BLACK, so the id must be resolved to a colour.
        ctx.getSharedPreferences("hc.sdk.settings", 0).edit()
            .putString("design_chat_area", "{avatarTheme:{avatarPlaceholderBackgroundColor:${android.R.color.black}}}").commit()
        startSdk(ctx)
        val a = help()
        newChat(a)
        val avatars = a.all<TextView>().filter { it.text == "D" }
        // Only the agent's avatar, index 1, is checked: its background takes the stored colour and
        // its text stays white.
        assertEquals(listOf(Color.BLACK, Color.WHITE), listOf((avatars[1].background as ColorDrawable).color, avatars[1].currentTextColor))
    }

    @Test
    fun e3_chatViewsFromHelp() {
        val a = help()
        a.tap("Powered by chat")
        // The branding text starts a view intent whose address must begin with the expected site.
        assertTrue(shadowOf(a).nextStartedActivity.dataString!!.startsWith("https://synevik.com/"))
        newChat(a)
        val input = a.one<HcInputView>()
        // New chat pre-fills the message with the order it was opened for.
        assertEquals("Order #1002 from Daily Mart", input.editText.text.toString())
        input.performClick()
        assertTrue(input.editText.hasFocus())
        // The keypad types into the message; its delete key takes the last character.
        val pad = a.one<NumericKeyboard>()
        // Two keys are pressed, then the last child, which is the delete key; only one typed
        // character remains after the pre-filled text.
        pad.getChildAt(6).performClick()
        pad.getChildAt(7).performClick()
        pad.getChildAt(pad.childCount - 1).performClick()
        assertEquals("Order #1002 from Daily Mart7", input.editText.text.toString())
        // The pre-chat form's check box animates both ways.
        val box = a.one<HCSmoothCheckBox>()
        box.performClick()
        // Advancing the clock 400 ms lets the animation finish. Fill and tick progress end at 1
        // when checked and return to 0 when the second click reverses them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(listOf(true, 1f, 1f, true), listOf(box.isChecked, box.fillProgress, box.tickProgress, box.tickVisible))
        box.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(listOf(false, 0f, 0f, false), listOf(box.isChecked, box.fillProgress, box.tickProgress, box.tickVisible))
        a.one<HCBrandingView>().performClick()
        assertTrue(shadowOf(a).nextStartedActivity.dataString!!.startsWith("https://synevik.com/"))
        // The knowledge base's answer: a video that plays, an article that opens with its anchors scrolling.
        a.one<HcStoryPartView>().performClick()
        // Tapping the story starts an activity for the video's address unchanged.
        assertEquals("https://video.test/track-order.mp4", shadowOf(a).nextStartedActivity.dataString)
        a.one<HcArticlePartView>().performClick()
        // The article's WebView appears asynchronously, and its HTML is read back from the last
        // loadDataWithBaseURL call. Each anchor link must call makeItScroll with the anchor's
        // name, and the page is also the failure message, so a failure prints it.
        app.waitFor { a.all<WebView>().isNotEmpty() }
        val page = shadowOf(a.one<WebView>()).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("<a href=\"javascript:makeItScroll('refund');\">Refunds</a>"))
        a.tap("Language")
        // Clicking the root view of the fragment tagged locale dismisses it, and after idling the
        // fragment manager no longer holds it.
        a.supportFragmentManager.findFragmentByTag("locale")!!.requireView().performClick()
        idle()
        assertNull(a.supportFragmentManager.findFragmentByTag("locale"))
        // Help again: the chats list holds the chat started above, newest first.
        val again = help()
        assertEquals(listOf("Order #1002 from Daily Mart"), again.all<TextView>().map { "${it.text}" }.filter { it.startsWith("Order") })
        again.tap("Order #1002 from Daily Mart")
        assertEquals(0, again.all<HCSmoothCheckBox>().size)
    }

    @Test
    fun e3_uploadProgressAndItsLogInADebuggableBuild() {
        val ctx = RuntimeEnvironment.getApplication()
        // The debuggable flag is set before startSdk, because the upload's progress line is logged
        // only in that mode.
        ctx.applicationInfo.flags = ctx.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        startSdk(ctx)
        val a = help()
        newChat(a)
        a.tap("Attach a file")
        // The attach tap must have started an activity for result, and its request code is reused
        // when the result is handed back below.
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picker's answer, as the system hands it back: a document, named by its provider.
        val doc = Uri.parse("content://picker/document/doc%3A4411")
        // The resolver serves 10,000 bytes for the document, and the expected file name can only
        // come from the cursor's DISPLAY_NAME column, not from the URI.
        shadowOf(a.contentResolver).registerInputStream(doc, ByteArray(10_000) { 'x'.code.toByte() }.inputStream())
        shadowOf(a.contentResolver).setCursor(doc, RoboCursor().apply { setColumnNames(listOf(OpenableColumns.DISPLAY_NAME)); setResults(arrayOf(arrayOf("menu-photo.jpg"))) })
        // onActivityResult is protected on Activity, so it is invoked by reflection with the
        // recorded request code, RESULT_OK and an intent carrying the document.
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(a, pick.requestCode, Activity.RESULT_OK, Intent().setData(doc))
        // Waits until the backend has recorded exactly one file and the only progress bar reads
        // 100.
        app.waitFor { app.backend.store["sdkFiles"].asJsonArray.size() == 1 && a.one<ProgressBar>().progress == 100 }
        assertEquals(parseString("[{name:'menu-photo.jpg',size:10000}]"), app.backend.store["sdkFiles"])
        val line = ShadowLog.getLogsForTag("WRITE_PROGRESS").last()
        assertEquals(Log.DEBUG, line.type)
        // The last progress line is a DEBUG entry that ends in progress 1.0 after a timestamp
        // shaped like hh:mm:ss hh:mm.
        assertTrue(line.msg, line.msg.matches(Regex("\\d\\d:\\d\\d:\\d\\d \\d\\d:\\d\\d progress: 1.0")))
    }

    @Test
    fun e3_emojiTextAndSwipeBack() {
        help()
        // The chat is built directly with a message extra; help() has already set up the login and
        // the SDK state it needs.
        val a = Robolectric.buildActivity(SyneVikMainActivity::class.java, Intent().putExtra("message", "Yes :+1: :smile: at 10:30:45")).setup().get()
        a.tap("New chat")
        // Both short codes become single characters, while 10:30:45 keeps its colons and is not
        // read as a code.
        assertEquals("Yes \uD83D\uDC4D \uD83D\uDE04 at 10:30:45", a.one<HcInputView>().editText.text.toString())
        val layout = a.one<SwipeBackLayout>()
        val child = layout.getChildAt(0)
        // Events go to the layout's first child with zero times and meta state, and
        // isPullToBackEnabled is read after each move.
        fun touch(action: Int, x: Float, y: Float) = child.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 500f, 1100f)
        // A move mostly across enables pull-to-back for the default edge; the next move, mostly
        // downward, turns it off.
        touch(MotionEvent.ACTION_MOVE, 600f, 1110f)
        assertTrue(layout.isPullToBackEnabled)
        touch(MotionEvent.ACTION_MOVE, 610f, 1300f)
        assertFalse(layout.isPullToBackEnabled)
        // Top and bottom edges take the other rule: more down than across enables it.
        layout.dragEdge = SwipeBackLayout.DragEdge.TOP
        // With the top edge set, a move mostly downward turns it back on.
        touch(MotionEvent.ACTION_MOVE, 620f, 1500f)
        assertTrue(layout.isPullToBackEnabled)
    }
}
