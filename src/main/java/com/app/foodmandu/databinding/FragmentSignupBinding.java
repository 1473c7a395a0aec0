/*
 * Holds the sign-up form's views: inflate builds the layout and the constructor resolves the back
 * image, the five input fields, the sign-up button and the progress bar once into final fields, so
 * form handling reads them without further lookups.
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

public final class FragmentSignupBinding {
    public final View root;
    public final ImageView imgBack;
    public final EditText etFirstName;
    public final EditText etLastName;
    public final EditText etEmail;
    public final EditText etMobile;
    public final EditText etPassword;
    public final Button btnSignUp;
    public final ProgressBar progressBar;

    /**
     * All lookups happen here on construction, so a view swapped into the tree later is not
     * reflected in these fields, and an id absent from the inflated layout yields null.
     */
    private FragmentSignupBinding(View root) {
        this.root = root;
        this.imgBack = root.findViewById(R.id.imgBack);
        this.etFirstName = root.findViewById(R.id.etFirstName);
        this.etLastName = root.findViewById(R.id.etLastName);
        this.etEmail = root.findViewById(R.id.etEmail);
        this.etMobile = root.findViewById(R.id.etMobile);
        this.etPassword = root.findViewById(R.id.etPassword);
        this.btnSignUp = root.findViewById(R.id.btnSignUp);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static FragmentSignupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentSignupBinding(inflater.inflate(R.layout.fragment_signup, parent, attachToParent));
    }
}
