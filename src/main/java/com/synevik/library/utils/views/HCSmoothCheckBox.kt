package com.synevik.library.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import app.click.ClickHandler

/**
 * A round check box that animates between its states. [s] is the checked state, [m] the animation
 * time in ms; while it animates, [j] is how far the fill has grown (0 to 1), [k] the pulse scale,
 * [i] how much of the tick is drawn (0 to 1) and [t] whether the tick is drawn at all.
 */
class HCSmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), Checkable {

    var s = false
    var t = false
    var i = 0f
    var j = 0f
    var k = 1f
    var m = 300

    var checkedColor = 0xFF1E88E5.toInt()
    var uncheckedColor = 0xFFBDBDBD.toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init { setOnClickListener(ClickHandler(this, 5)) }

    override fun isChecked() = s

    override fun setChecked(checked: Boolean) {
        s = checked
        j = if (checked) 1f else 0f
        t = checked
        i = if (checked) 1f else 0f
        invalidate()
    }

    override fun toggle() {
        s = !s
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(cx, cy) * k
        paint.style = Paint.Style.FILL
        paint.color = uncheckedColor
        canvas.drawCircle(cx, cy, radius, paint)
        paint.color = checkedColor
        canvas.drawCircle(cx, cy, radius * j, paint)
        if (t && i > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = radius / 5
            paint.color = 0xFFFFFFFF.toInt()
            val startX = cx - radius / 2
            val startY = cy
            val midX = cx - radius / 8
            val midY = cy + radius / 3
            val endX = cx + radius / 2
            val endY = cy - radius / 3
            val first = minOf(i * 2, 1f)
            canvas.drawLine(startX, startY, startX + (midX - startX) * first, startY + (midY - startY) * first, paint)
            if (i > 0.5f) {
                val second = (i - 0.5f) * 2
                canvas.drawLine(midX, midY, midX + (endX - midX) * second, midY + (endY - midY) * second, paint)
            }
        }
    }
}
