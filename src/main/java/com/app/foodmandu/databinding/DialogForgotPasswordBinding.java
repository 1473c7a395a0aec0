/*
 * Binds the forgot-password dialog layout: an email field, a submit button and a progress bar,
 * resolved once from the view that inflate returns.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.app.foodmandu.R;

public final class DialogForgotPasswordBinding {
    public final View root;
    public final EditText etEmail;
    public final Button btnSubmit;
    public final ProgressBar progressBar;

    private DialogForgotPasswordBinding(View root) {
        this.root = root;
        this.etEmail = root.findViewById(R.id.etEmail);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    /**
     * With a null parent, the root view's layout attributes are not applied. With a non-null
     * parent and false, they are applied but root stays unattached.
     */
    public static DialogForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogForgotPasswordBinding(inflater.inflate(R.layout.dialog_forgot_password, parent, attachToParent));
    }
}
