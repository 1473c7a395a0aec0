/*
 * A FrameLayout that keeps touch positions, which start at 0, and a drag edge, which starts at
 * LEFT. Every child added gets a StoreDetailTouchListener that holds this layout and kind 2, so
 * touches on any child go through that listener.
 */
package com.synevik.library.utils.views.swipe_back

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailTouchListener

/**
 * A screen that closes when dragged from [dragEdge]. A touch records its last y in [lastY] and
 * [currentY] and its x in [lastX]; [deltaY] and [deltaX] are the vertical and horizontal distances
 * of the last move.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var lastY = 0f
    var currentY = 0f
    var deltaY = 0f
    var lastX = 0f
    var deltaX = 0f
    var dragEdge = DragEdge.LEFT

    /**
     * Starts true; only setEnablePullToBack changes it, because the setter is private.
     */
    var isPullToBackEnabled = true
        private set

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Done in onViewAdded, so children added at any time get the listener; a touch listener
        // the child already had is replaced.
        child.setOnTouchListener(StoreDetailTouchListener(this, 2))
    }

    fun setEnablePullToBack(enabled: Boolean) {
        isPullToBackEnabled = enabled
    }

    enum class DragEdge { LEFT, RIGHT, TOP, BOTTOM }
}
