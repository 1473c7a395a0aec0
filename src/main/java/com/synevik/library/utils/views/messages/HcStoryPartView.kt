/*
 * Keeps the story and its click listener for a message; both start null. In init, the view
 * registers a ClickHandler that holds this view and kind 29, so every tap on the view goes through
 * that handler.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.click.ClickHandler
import com.gapps.library.api.models.video.VideoPreviewModel

/** A video story in a message; [story] is the story, [storyClickListener] plays it. */
class HcStoryPartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var storyClickListener: OnStoryClickListener? = null
    var story: Story? = null

    /**
     * Registered in init so taps are handled from construction onward, before a caller sets story
     * or storyClickListener.
     */
    init { setOnClickListener(ClickHandler(this, 29)) }

    /** A story's video: its url, width and height. */
    class Story(val url: String?, val width: Int?, val height: Int?)

    interface OnStoryClickListener {
        fun onVideoClick(video: VideoPreviewModel)
    }
}
