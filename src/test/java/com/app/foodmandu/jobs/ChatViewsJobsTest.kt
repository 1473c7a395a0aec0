package com.app.foodmandu.jobs

import android.content.Intent
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import com.app.foodmandu.testing.AppTestRule
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.R
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.models.chat.ChatData.CreatedWith.AUTO_MESSAGE
import com.synevik.library.ui.models.chat.ChatData.CreatedWith.CUSTOMER_MESSAGE
import com.synevik.library.ui.screens.chats_list.HcChatsListFragment
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.library.utils.HCApp
import com.synevik.library.utils.locale_picker.KbLocalePickerDialog
import com.synevik.library.utils.upload_download.UploadWorker
import com.synevik.library.utils.views.HCBrandingView
import com.synevik.library.utils.views.HCSmoothCheckBox
import com.synevik.library.utils.views.chat_bot_views.NumericKeyboard
import com.synevik.library.utils.views.input.HcInputView
import com.synevik.library.utils.views.messages.HcArticlePartView
import com.synevik.library.utils.views.messages.HcStoryPartView
import com.synevik.library.utils.views.swipe_back.SwipeBackLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

// E3: taps in the chat screens, the swipe-back rules and the upload progress log.
@RunWith(RobolectricTestRunner::class)
class ChatViewsJobsTest {
    @get:Rule val app = AppTestRule()

    private fun chat(message: String = "Order #7 from Momo House") = Robolectric.buildActivity(SyneVikMainActivity::class.java,
        Intent().putExtra("message", message)).setup().get()

    private fun swipe(a: SyneVikMainActivity) = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as SwipeBackLayout

    private fun opened(a: SyneVikMainActivity) = shadowOf(a).nextStartedActivity?.dataString

    @Test
    fun e3_newChatOpensWithTheMessageAndTheInputTakesFocus() {
        val a = chat()
        val newChat = a.findViewById<ViewGroup>(R.id.hcContainer).getChildAt(1) as Button
        assertEquals("New chat", newChat.text.toString())
        newChat.performClick()
        val input = swipe(a).getChildAt(0) as HcInputView
        assertEquals("Order #7 from Momo House", input.p.text.toString())
        input.performClick()
        assertTrue(input.p.hasFocus())
    }

    @Test
    fun e3_emojiTextAndChatFilter() {
        val a = chat("Yes :+1: :smile: at 10:30:45")
        val list = a.supportFragmentManager.fragments.single() as HcChatsListFragment
        list.c.a(listOf(ChatData(3L, CUSTOMER_MESSAGE), ChatData(9L, AUTO_MESSAGE), ChatData(7L, CUSTOMER_MESSAGE)))
        assertEquals(listOf(7L, 3L), list.c.b.map { it.d })
        (a.findViewById<ViewGroup>(R.id.hcContainer).getChildAt(1) as Button).performClick()
        assertEquals("Yes \uD83D\uDC4D \uD83D\uDE04 at 10:30:45", (swipe(a).getChildAt(0) as HcInputView).p.text.toString())
    }

    @Test
    fun brandingOpensTheSiteOnlyWhenOpaque() {
        val a = chat()
        val branding = a.findViewById<ViewGroup>(R.id.hcContainer).getChildAt(0)
        branding.alpha = 0.5f
        branding.performClick()
        assertNull(opened(a))
        branding.alpha = 1f
        branding.performClick()
        assertTrue(opened(a)!!.startsWith("https://synevik.com/"))
        HCBrandingView(a).performClick()
        assertTrue(opened(a)!!.startsWith("https://synevik.com/"))
    }

    @Test
    fun pickerClosesAndCheckBoxAnimatesBothWays() {
        val a = chat()
        val picker = KbLocalePickerDialog()
        picker.show(a.supportFragmentManager, "locale")
        a.supportFragmentManager.executePendingTransactions()
        picker.requireView().performClick()
        a.supportFragmentManager.executePendingTransactions()
        assertNull(a.supportFragmentManager.findFragmentByTag("locale"))

        val box = HCSmoothCheckBox(a)
        a.addContentView(box, ViewGroup.LayoutParams(40, 40))
        box.performClick()
        assertEquals(listOf(true, false), listOf(box.isChecked, box.t))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(listOf(1f, 1f, 1f, true), listOf(box.j, box.k, box.i, box.t))
        box.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(listOf(false, 0f, 0f, false), listOf(box.isChecked, box.j, box.i, box.t))
    }

    @Test
    fun keypadSendsKeysAndPartsOpenArticleAndVideo() {
        val a = chat()
        val keys = mutableListOf<String>()
        val pad = NumericKeyboard(a)
        pad.q = object : NumericKeyboard.OnKeyListener {
            override fun b(text: String) { keys += text }
            override fun a() { keys += "delete" }
        }
        pad.getChildAt(6).performClick()
        pad.getChildAt(pad.childCount - 1).performClick()
        assertEquals(listOf("7", "delete"), keys)

        val opened = mutableListOf<Any?>()
        val article = HcArticlePartView(a)
        article.u = HcArticlePartView.Article("42", "Refunds")
        article.r = object : HcArticlePartView.OnArticleClickListener { override fun G(article: HcArticlePartView.Article?) { opened += article?.id } }
        article.performClick()
        val story = HcStoryPartView(a)
        story.r = object : HcStoryPartView.OnStoryClickListener {
            override fun d(video: VideoPreviewModel) { opened.add(listOf(video.a, video.f, video.g, video.h)) }
        }
        story.performClick()
        story.u = HcStoryPartView.Story("https://v.test/1", 640, 360)
        story.performClick()
        assertEquals(listOf("42", listOf("", "", 0, 0), listOf("https://v.test/1", "https://v.test/1", 640, 360)), opened)
    }

    @Test
    fun swipeBackFollowsTheDragDirection() {
        val a = chat()
        (a.findViewById<ViewGroup>(R.id.hcContainer).getChildAt(1) as Button).performClick()
        val layout = swipe(a)
        val child = layout.getChildAt(0)
        fun touch(action: Int, x: Float, y: Float) = child.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f, 1100f)
        touch(MotionEvent.ACTION_MOVE, 60f, 1110f)
        assertTrue(layout.isPullToBackEnabled)
        touch(MotionEvent.ACTION_MOVE, 20f, 1300f)
        assertEquals(false, layout.isPullToBackEnabled)
        // Top and bottom edges follow the same rule: more across than down enables it.
        layout.b = SwipeBackLayout.DragEdge.TOP
        touch(MotionEvent.ACTION_MOVE, 200f, 1305f)
        assertTrue(layout.isPullToBackEnabled)
    }

    @Test
    fun uploadProgressIsLoggedAfterTheTimeAndShown() {
        HCApp.isLoggingEnabled = true
        try {
            val shown = mutableListOf<Float>()
            UploadWorker().a { shown += it }(0.5f)
            assertEquals(listOf(0.5f), shown)
            val line = ShadowLog.getLogsForTag("WRITE_PROGRESS").single()
            assertEquals(Log.DEBUG, line.type)
            assertTrue(line.msg, line.msg.matches(Regex("\\d\\d:\\d\\d:\\d\\d \\d\\d:\\d\\d progress: 0.5")))
        } finally {
            HCApp.isLoggingEnabled = false
        }
    }
}
