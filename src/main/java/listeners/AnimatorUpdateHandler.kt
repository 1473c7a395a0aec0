/*
 * Updates either the check box's fill or its scale on each animation frame, then asks for a
 * redraw.
 */
package listeners

import android.animation.ValueAnimator
import com.synevik.library.utils.views.HCSmoothCheckBox

/**
 * One frame of the check box's animations, picked by [kind]: 0 and 2 the fill (shrinking when
 * unchecked, growing when checked), 1 and 3 the pulse of the box's size.
 */
class AnimatorUpdateHandler(
    val box: HCSmoothCheckBox,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs a float animator such as ValueAnimator.ofFloat; any other value type
        // throws ClassCastException.
        val value = animation.animatedValue as Float
        when (kind) {
            // Inverted, so an animated value of 0.25 gives a fillProgress of 0.75.
            0, 2 -> box.fillProgress = 1f - value
            else -> box.scale = value
        }
        // postInvalidate requests the redraw without needing the UI thread.
        box.postInvalidate()
    }
}
