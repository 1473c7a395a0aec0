/*
 * Binds the change-password fragment layout: a back image, fields for the old, new and confirmed
 * passwords, a submit button and a progress bar. inflate forwards the caller's parent and attach
 * flag, and the constructor resolves each id once.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.foodmandu.R;

public final class FragmentChangePasswordBinding {
    public final View root;
    /**
     * imgBack is an ImageView, which becomes clickable only once a click listener is set on it.
     */
    public final ImageView imgBack;
    /**
     * These fields hold raw text; comparing the new and confirmed values is not done in this
     * class.
     */
    public final EditText etOldPassword;
    public final EditText etNewPassword;
    public final EditText etConfirmPassword;
    public final Button btnSubmit;
    public final ProgressBar progressBar;

    private FragmentChangePasswordBinding(View root) {
        this.root = root;
        this.imgBack = root.findViewById(R.id.imgBack);
        this.etOldPassword = root.findViewById(R.id.etOldPassword);
        this.etNewPassword = root.findViewById(R.id.etNewPassword);
        this.etConfirmPassword = root.findViewById(R.id.etConfirmPassword);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentChangePasswordBinding(inflater.inflate(R.layout.fragment_change_password, parent, attachToParent));
    }
}
