/*
 * Holds the views of the login layout, found once by id after inflate creates a detached tree;
 * only inflate can construct it, so every instance owns a fresh set of views.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class ActivityLoginBinding {
    public final View root;
    public final EditText etUsername;
    public final EditText etPassword;
    public final Button btnLogin;
    public final Button btnSocialLogin;
    public final TextView tvForgotPassword;
    public final TextView tvSignUp;
    public final ProgressBar progressBar;

    private ActivityLoginBinding(View root) {
        // A field whose id is not under root stays null, with no error until it is first used; a
        // view of a mismatched class fails here with ClassCastException.
        this.root = root;
        this.etUsername = root.findViewById(R.id.etUsername);
        this.etPassword = root.findViewById(R.id.etPassword);
        this.btnLogin = root.findViewById(R.id.btnLogin);
        this.btnSocialLogin = root.findViewById(R.id.btnSocialLogin);
        this.tvForgotPassword = root.findViewById(R.id.tvForgotPassword);
        this.tvSignUp = root.findViewById(R.id.tvSignUp);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return new ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null, false));
    }
}
