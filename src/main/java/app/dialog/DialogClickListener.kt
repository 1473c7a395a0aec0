/*
 * Dismisses the captured dialog on any click; neither the clicked view nor kind is read.
 */
package app.dialog

import android.app.Dialog
import android.view.View

/** Kind 1: the close button of a full-screen image dialog closes it. */
class DialogClickListener(
    val dialog: Dialog,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
