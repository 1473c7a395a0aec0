/*
 * onDraw paints an unchecked-colour disc, a checked-colour disc scaled by fillProgress over it,
 * and a two-stroke tick, all from the public fields. setChecked snaps the fields to the end state
 * and redraws, and clicks go to ClickHandler(this, 5).
 */
package com.synevik.library.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import app.click.ClickHandler

/**
 * A round check box that animates between its states. [checkedState] is the checked state,
 * [animationDuration] the animation time in ms; while it animates, [fillProgress] is how far the
 * fill has grown (0 to 1), [scale] the pulse scale, [tickProgress] how much of the tick is drawn
 * (0 to 1) and [tickVisible] whether the tick is drawn at all.
 */
class HCSmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), Checkable {

    /**
     * onDraw reads these fields as they are, so whoever changes them must call invalidate().
     */
    var checkedState = false
    var tickVisible = false
    var tickProgress = 0f
    var fillProgress = 0f
    var scale = 1f
    var animationDuration = 300

    /**
     * ARGB literals above Int.MAX_VALUE are Long in Kotlin. toInt() keeps their bits.
     */
    var checkedColor = 0xFF1E88E5.toInt()
    var uncheckedColor = 0xFFBDBDBD.toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init { setOnClickListener(ClickHandler(this, 5)) }

    override fun isChecked() = checkedState

    override fun setChecked(checked: Boolean) {
        checkedState = checked
        // Jumps to the end state with no animation: checked gives a full fill and a whole tick,
        // and unchecked gives neither.
        fillProgress = if (checked) 1f else 0f
        tickVisible = checked
        tickProgress = if (checked) 1f else 0f
        invalidate()
    }

    override fun toggle() {
        checkedState = !checkedState
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // Takes the shorter half-side times scale. A 100×60 view at scale 1 gives a radius of 30.
        val radius = minOf(cx, cy) * scale
        paint.style = Paint.Style.FILL
        paint.color = uncheckedColor
        canvas.drawCircle(cx, cy, radius, paint)
        paint.color = checkedColor
        // The checked disc grows from the centre. At fillProgress 0 it has no size.
        canvas.drawCircle(cx, cy, radius * fillProgress, paint)
        if (tickVisible && tickProgress > 0f) {
            paint.style = Paint.Style.STROKE
            // With a radius of 30 and centre (50,30), the stroke is 6 wide and the tick runs from
            // (35,30) to (46.25,40) to (65,20).
            paint.strokeWidth = radius / 5
            paint.color = 0xFFFFFFFF.toInt()
            val startX = cx - radius / 2
            val startY = cy
            val midX = cx - radius / 8
            val midY = cy + radius / 3
            val endX = cx + radius / 2
            val endY = cy - radius / 3
            // The first half of tickProgress draws the first stroke, and the second half draws the
            // second. At 0.25 the first stroke is half drawn; at 0.75 it is whole and the second
            // is half drawn.
            val first = minOf(tickProgress * 2, 1f)
            canvas.drawLine(startX, startY, startX + (midX - startX) * first, startY + (midY - startY) * first, paint)
            if (tickProgress > 0.5f) {
                val second = (tickProgress - 0.5f) * 2
                canvas.drawLine(midX, midY, midX + (endX - midX) * second, midY + (endY - midY) * second, paint)
            }
        }
    }
}
