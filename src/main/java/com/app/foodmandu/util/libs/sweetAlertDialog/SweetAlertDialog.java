/*
 * Wraps the library dialog so that click callbacks receive this app subclass.
 */
package com.app.foodmandu.util.libs.sweetAlertDialog;

import android.content.Context;

// The app's alert dialog: the served cn.pedant.SweetAlert dialog, with the app's own click
// listener type.
public class SweetAlertDialog extends cn.pedant.SweetAlert.SweetAlertDialog {

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context, alertType);
    }

    public SweetAlertDialog setConfirmClickListener(final OnSweetClickListener listener) {
        // This overloads the library setter because the parameter type differs. The listener gets
        // this subclass rather than the library's argument, and null clears it.
        super.setConfirmClickListener(listener == null ? null : dialog -> listener.onClick(SweetAlertDialog.this));
        return this;
    }
}
