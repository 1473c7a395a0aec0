/*
 * onCreate reads the set-up data into init, shows a container and adds the chats list to it. The
 * list calls openChat, which replaces the whole screen with the chat and starts a knowledge-base
 * search whose results become article and video parts. A click on an article part calls
 * onArticleClick, which swaps in a WebView. Keypad keys edit input, and a picked file comes back
 * to onActivityResult for upload. input and bar belong to the last opened chat, and every request
 * goes through call, which brings answers and failures back to the main thread.
 */
package com.synevik.library.ui.screens.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.click.ClickHandler
import app.dispatch.LambdaDispatcher
import com.app.foodmandu.apiInterface.ApiClient
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.R
import com.synevik.library.core.options.theme.HCAvatarTheme
import com.synevik.library.repository.models.local.InitModel
import com.synevik.library.repository.storage.database.RoomRepository
import com.synevik.library.repository.use_cases.HcGetInitDataUseCase
import com.synevik.library.ui.screens.chats_list.HcChatsListFragment
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.locale_picker.KbLocalePickerDialog
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.upload_download.UploadWorker
import com.synevik.library.utils.views.HCBrandingView
import com.synevik.library.utils.views.HCSmoothCheckBox
import com.synevik.library.utils.views.chat_bot_views.NumericKeyboard
import com.synevik.library.utils.views.input.HcInputView
import com.synevik.library.utils.views.messages.HcArticlePartView
import com.synevik.library.utils.views.messages.HcStoryPartView
import com.synevik.library.utils.views.swipe_back.SwipeBackLayout
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

/**
 * The SDK's screen host: chats list, chat (with the pre-chat form for a new one) and knowledge
 * base, in the colours of the SDK's theme. It opens only once the SDK's set-up data are saved. The
 * knowledge base and uploads go to the SDK's server, at the app's server URL.
 */
class SyneVikMainActivity : AppCompatActivity(), HcChatsListFragment.OnOpenChatListener, NumericKeyboard.OnKeyListener,
    HcArticlePartView.OnArticleClickListener, HcStoryPartView.OnStoryClickListener {

    /**
     * Resolved from Koin on first access. Every colour read from it below uses !!, so each colour
     * used must be set by the theme.
     */
    private val theme: ThemeController by lazy { get() }
    /**
     * Set in onCreate. If the use case gives null, the activity finishes before anything reads it.
     */
    private lateinit var init: InitModel
    /**
     * Created by openChat. onKey, onDelete and the upload's progress use input and bar, so they
     * throw if no chat has been opened yet.
     */
    private lateinit var input: HcInputView
    private lateinit var bar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() returns Unit, so return finish() both closes the activity and stops onCreate
        // before the title or layout read init.
        init = get<HcGetInitDataUseCase>()() ?: return finish()
        title = init.organization
        // The container gets hcContainer's id so the transaction below can place the chats list in
        // it.
        setContentView(LinearLayout(this).apply {
            id = R.id.hcContainer
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.hc_powered_by); setOnClickListener(ClickHandler(this@SyneVikMainActivity, 27)) })
        })
        // Only on a fresh start: after recreation the fragment manager restores the list itself,
        // and adding it again would stack a second one. commitNow adds it synchronously.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.hcContainer, HcChatsListFragment()).commitNow()
    }

    override fun openChat(chatId: String?, message: String?, fromNotification: Boolean, autoMessage: Boolean, archived: Boolean,
                          newChat: Boolean, broadcastReply: Boolean, agentId: String?, departmentId: String?, fromBot: Boolean, position: Int) {
        // Rewrites each :shortcode: run through LambdaDispatcher(0). A name starts with a
        // lowercase letter, + or - and goes on with those, digits or _. So ":+1:" and ":ok_hand:"
        // match, while ":Smile:" and ":_x:" stay as typed. With no message argument, the intent's
        // "message" extra is used, else empty text.
        val msg = Regex(":([a-z+-][a-z0-9_+-]*):").replace(message ?: intent.getStringExtra("message").orEmpty()) { LambdaDispatcher(0)(it) as String }
        if (newChat) get<RoomRepository>().saveChat(msg)
        // A fresh input for each opened chat, prefilled with the rewritten text, so keypad keys
        // append after it.
        input = HcInputView(this).apply { editText.setText(msg); editText.setTextColor(theme.messageArea.textColor!!) }
        bar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
        val parts = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Replaces the whole screen, the chats-list container included.
        setContentView(SwipeBackLayout(this).apply { addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(theme.messageArea.backgroundColor!!)
            addView(avatar(theme.toolbarAvatar))
            // The consent row appears only for a new chat. The 60, 60 passed to addView are width
            // and height in pixels.
            if (newChat) addView(LinearLayout(context).apply {
                setBackgroundColor(theme.preChat.backgroundColor!!)
                addView(HCSmoothCheckBox(context), 60, 60)
                addView(TextView(context).apply { setText(R.string.hc_pre_chat_consent); setTextColor(theme.preChat.textColor!!) })
            })
            addView(parts)
            addView(input)
            addView(NumericKeyboard(context).apply { keyListener = this@SyneVikMainActivity })
            // Accepts any MIME type. Request code 1 brings the pick back through onActivityResult.
            addView(Button(context).apply { setText(R.string.hc_attach); setOnClickListener { startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), 1) } })
            addView(bar)
            addView(HCBrandingView(context).apply { setText(R.string.hc_powered_by) })
        }) })
        // Searches the knowledge base with the rewritten text. The answer must be a JSON array,
        // and each element adds, in order, an avatar, an article part and, when it has a "video"
        // object, a story part. call runs this on the main thread, so views can be added here.
        call(Request.Builder().url(ApiClient.baseUrl + "kb/articles?query=" + Uri.encode(msg))) { body ->
            val articles = JSONArray(body)
            for (i in 0 until articles.length()) {
                val article = articles.getJSONObject(i)
                parts.addView(avatar(theme.chatAreaAvatar))
                parts.addView(HcArticlePartView(this).apply {
                    this.article = HcArticlePartView.Article(article.getString("id"), article.getString("title"))
                    articleClickListener = this@SyneVikMainActivity
                    addView(TextView(context).apply { text = article.getString("title") })
                })
                // optJSONObject gives null when "video" is absent or not an object, so continue
                // skips only the story part.
                val video = article.optJSONObject("video") ?: continue
                parts.addView(HcStoryPartView(this).apply {
                    story = HcStoryPartView.Story(video.getString("url"), video.getInt("width"), video.getInt("height"))
                    storyClickListener = this@SyneVikMainActivity
                    addView(TextView(context).apply { setText(R.string.hc_play_video) })
                })
            }
        }
    }

    /** Types a key of the chat bot's keypad into the message. */
    override fun onKey(text: String) {
        // Appends at the end of the text, not at the cursor.
        input.editText.append(text)
    }

    override fun onDelete() {
        // Removes the last character. On empty text nothing happens.
        input.editText.text.run { if (isNotEmpty()) delete(length - 1, length) }
    }

    /** Opens the article in the knowledge base, its anchor links scrolling the page. */
    override fun onArticleClick(article: HcArticlePartView.Article?) {
        // A null article requests kb/articles/ with an empty id.
        call(Request.Builder().url(ApiClient.baseUrl + "kb/articles/" + Uri.encode(article?.id.orEmpty()))) { body ->
            val web = WebView(this)
            // Replaces the chat screen with a language button above the article.
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(Button(context).apply { setText(R.string.hc_kb_language); setOnClickListener { KbLocalePickerDialog().show(supportFragmentManager, "locale") } })
                addView(web)
            })
            // JavaScript is on so that the rewritten anchors can call the page script that SCROLL
            // defines.
            web.settings.javaScriptEnabled = true
            // Each href="#id" gets, as its new value, LambdaDispatcher(26)'s string for that
            // match. The rest of the article's "body" HTML is left as it is.
            val html = Regex("href=\"#([^\"]*)\"").replace(JSONObject(body).getString("body")) { "href=\"${LambdaDispatcher(26)(it)}\"" }
            // SCROLL goes before the HTML, so its function exists by the time a link is tapped.
            web.loadDataWithBaseURL(null, SCROLL + html, "text/html", "utf-8", null)
        }
    }

    /**
     * Hands the value to ContextExt.openUrl, which does nothing when no app can open it.
     */
    override fun onVideoClick(video: VideoPreviewModel) {
        ContextExt.openUrl(this, video.f)
    }

    /** Uploads the picked file to the chat, its progress shown on the bar. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // No data, as when the picker is cancelled, means no upload.
        val uri = data?.data ?: return
        // Reads the whole file into memory. The request's length is taken from it.
        val bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // writeTo runs on an OkHttp thread, so the bar is set on the main thread, with 0 to 1
        // scaled to 0 to 100.
        val progress = UploadWorker().progressHandler { runOnUiThread { bar.progress = (it * 100).toInt() } }
        // the name that the picker's provider gives, else the Uri's last segment
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
        // Posts through the "device" client with an empty done, so only a failure shows, as an
        // alert.
        call(Request.Builder().url(ApiClient.baseUrl + "sdk/files?name=" + Uri.encode(name ?: uri.lastPathSegment)).post(object : RequestBody() {
            // No media type: the request carries the raw bytes only.
            override fun contentType() = null
            override fun contentLength() = bytes.size.toLong()
            override fun writeTo(sink: BufferedSink) {
                // Writes in chunks of 4096 bytes and reports after each one. For 10000 bytes, the
                // ends 4096, 8192 and 10000 give 0.4096, 0.8192 and 1.0, so the bar shows 40, 81
                // and 100. An empty file writes and reports nothing.
                for (start in bytes.indices step 4096) {
                    // minOf trims the last chunk to the bytes that remain.
                    val end = minOf(start + 4096, bytes.size)
                    sink.write(bytes, start, end - start)
                    progress(end.toFloat() / bytes.size)
                }
            }
        }), "device") {}
    }

    /**
     * Shows the organization's first character, upper-cased, on the builder's placeholder colours.
     * An empty name gives an empty avatar.
     */
    private fun avatar(builder: HCAvatarTheme.Builder) = TextView(this).apply {
        text = init.organization.take(1).uppercase()
        setBackgroundColor(builder.placeholderBackgroundColor!!)
        setTextColor(builder.placeholderTextColor!!)
    }

    /** Runs [request] on the SDK's [client]; its answer goes to [done] on the main thread, a failure to a system alert. */
    private fun call(request: Request.Builder, client: String = "kb", done: (String) -> Unit) {
        // Uses the Koin client qualified by client's name: "kb" unless the caller passes another.
        // OkHttp calls back on its own threads, so both outcomes hop to the main thread.
        get<OkHttpClient>(named(client)).newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = runOnUiThread { alert(e.message) }

            override fun onResponse(call: Call, response: Response) {
                // Read here, off the main thread, because string() reads the body from the
                // network.
                val body = response.body!!.string()
                // A failed status shows the error JSON's "message", or empty text when it has
                // none.
                runOnUiThread { if (response.isSuccessful) done(body) else alert(JSONObject(body).optString("message")) }
            }
        })
    }

    /**
     * Adds to the view last passed to setContentView, so an alert stays until that screen is
     * replaced, and repeated alerts pile up.
     */
    private fun alert(text: String?) = (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).addView(TextView(this).apply {
        this.text = text
        setBackgroundColor(theme.systemAlerts.backgroundColor!!)
        setTextColor(theme.systemAlerts.textColor!!)
    })

    private companion object {
        // Defines makeItScroll(id), which scrolls the element with that id into view.
        const val SCROLL = "<script>function makeItScroll(id){document.getElementById(id).scrollIntoView();}</script>"
    }
}
