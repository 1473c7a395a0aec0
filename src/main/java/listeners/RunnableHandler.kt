/*
 * Shows the check box's tick at full progress, then requests a redraw with postInvalidate.
 */
package listeners

import com.synevik.library.utils.views.HCSmoothCheckBox

/** Kind 1: once the check box's check animation ends, its tick is drawn. */
class RunnableHandler(
    val box: HCSmoothCheckBox,
    val kind: Int,
) : Runnable {

    override fun run() {
        box.tickVisible = true
        box.tickProgress = 1f
        box.postInvalidate()
    }
}
