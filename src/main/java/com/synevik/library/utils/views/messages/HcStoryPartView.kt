package com.synevik.library.utils.views.messages

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.click.ClickHandler
import com.gapps.library.api.models.video.VideoPreviewModel

/** A video story in a message; [u] is the story, [r] plays it. */
class HcStoryPartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var r: OnStoryClickListener? = null
    var u: Story? = null

    init { setOnClickListener(ClickHandler(this, 29)) }

    /** A story's video: its height ([a]), url ([b]) and width ([c]). */
    class Story(private val url: String?, private val width: Int?, private val height: Int?) {
        fun a(): Int? = height
        fun b(): String? = url
        fun c(): Int? = width
    }

    interface OnStoryClickListener {
        fun d(video: VideoPreviewModel)
    }
}
