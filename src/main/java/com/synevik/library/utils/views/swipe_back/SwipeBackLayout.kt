package com.synevik.library.utils.views.swipe_back

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailTouchListener

/**
 * A screen that closes when dragged from edge [b]. A touch records its last y in [n] and [o] and
 * its x in [q]; [p] and [r] are the vertical and horizontal distances of the last move.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var n = 0f
    var o = 0f
    var p = 0f
    var q = 0f
    var r = 0f
    var b = DragEdge.LEFT

    var isPullToBackEnabled = true
        private set

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnTouchListener(StoreDetailTouchListener(this, 2))
    }

    fun setEnablePullToBack(enabled: Boolean) {
        isPullToBackEnabled = enabled
    }

    enum class DragEdge { LEFT, RIGHT, TOP, BOTTOM }
}
