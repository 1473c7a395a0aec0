/*
 * Binds the profile edit layout: inflate builds the tree and the constructor resolves the back
 * image, the email as a plain TextView rather than an input, the name and mobile inputs, the save
 * button, the delete account text and the progress bar.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class FragmentUpdateProfileBinding {
    public final View root;
    public final ImageView imgBack;
    public final TextView tvEmail;
    public final EditText etFirstName;
    public final EditText etLastName;
    public final EditText etMobile;
    public final Button btnSave;
    public final TextView tvDeleteAccount;
    public final ProgressBar progressBar;

    /**
     * Lookups run once at construction; an id the layout lacks gives a null field, and a view of
     * another class under that id fails here with ClassCastException.
     */
    private FragmentUpdateProfileBinding(View root) {
        this.root = root;
        this.imgBack = root.findViewById(R.id.imgBack);
        this.tvEmail = root.findViewById(R.id.tvEmail);
        this.etFirstName = root.findViewById(R.id.etFirstName);
        this.etLastName = root.findViewById(R.id.etLastName);
        this.etMobile = root.findViewById(R.id.etMobile);
        this.btnSave = root.findViewById(R.id.btnSave);
        this.tvDeleteAccount = root.findViewById(R.id.tvDeleteAccount);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static FragmentUpdateProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentUpdateProfileBinding(inflater.inflate(R.layout.fragment_update_profile, parent, attachToParent));
    }
}
