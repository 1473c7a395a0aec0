/*
 * Provides one touch listener for three targets picked by kind. Kind 0 records on the store detail
 * activity whether a finger is down. Kind 1 closes a visible search overlay on the universal
 * search activity and consumes that touch. Other kinds track raw movement on a SwipeBackLayout and
 * enable pull-to-back only when movement runs along the drag edge's axis. Every path except the
 * overlay close returns false, so the view still handles the event.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity
import com.synevik.library.utils.views.swipe_back.SwipeBackLayout

class StoreDetailTouchListener(private val target: KeyEvent.Callback, private val kind: Int) :
    View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        when (kind) {
            0 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        (target as StoreDetailRevampActivity).isTouching = true
                        // Returning false leaves the event for the view, so recording isTouching
                        // does not block normal touch handling.
                        return false
                    }
                    // Cancel is treated like a lift, so isTouching is not left true when the
                    // gesture is taken away.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        (target as StoreDetailRevampActivity).isTouching = false
                        return false
                    }
                }
            }
            1 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        with(target as UniversalSearchActivity) {
                            // The overlay must exist and be visible; otherwise the touch passes
                            // through untouched.
                            if (searchOverlay != null && searchOverlay!!.visibility == View.VISIBLE) {
                                hideSearch()
                                // Consuming this down event stops the touch that closes the
                                // overlay from also reaching the view.
                                return true
                            }
                        }
                    }
                }
                // Move, up and other events under kind 1 are never consumed.
                return false
            }
            else -> {
                val action = event.action
                with(target as SwipeBackLayout) {
                    if (action == MotionEvent.ACTION_DOWN) {
                        // Raw screen coordinates are used, so the values do not shift as the
                        // layout itself moves during a drag.
                        lastY = event.rawY
                        lastX = event.rawX
                    } else if (event.action == MotionEvent.ACTION_MOVE) {
                        currentY = event.rawY
                        // The deltas are per move event because the last position is updated each
                        // time. For example, (100,200) to (130,205) gives deltaX 30 and deltaY 5.
                        deltaY = Math.abs(currentY - lastY)

                        lastY = currentY
                        deltaX = Math.abs(event.rawX - lastX)
                        lastX = event.rawX

                        // With deltaX 30 and deltaY 5, left and right edges enable pull-to-back
                        // while top and bottom disable it. Equal deltas disable it on every edge
                        // because both comparisons are strict.
                        when (dragEdge) {
                            SwipeBackLayout.DragEdge.LEFT, SwipeBackLayout.DragEdge.RIGHT -> {
                                setEnablePullToBack(deltaY < deltaX)
                            }
                            SwipeBackLayout.DragEdge.TOP, SwipeBackLayout.DragEdge.BOTTOM -> {
                                setEnablePullToBack(deltaY > deltaX)
                            }
                        }
                    }

                    // This return sits inside with, so it returns from onTouch itself.
                    return false
                }
            }
        }
        // Reached under kind 0 for moves and every other action not handled above.
        return false
    }

}
