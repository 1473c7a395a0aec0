/*
 * An image view that can lay a dark, bottom-to-top gradient over its picture.
 */
package com.app.foodmandu.feature.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image with a dark scrim at its foot, so that a caption over it stays readable. */
class TransparentCaptionImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * The constructor does not apply the scrim, so it must be called explicitly. It runs from
     * black at alpha 160 of 255 at the bottom to transparent at the top, and it replaces any
     * foreground set before.
     */
    fun initScrim() {
        foreground = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(Color.argb(160, 0, 0, 0), Color.TRANSPARENT)
        )
    }
}
