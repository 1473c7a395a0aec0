/*
 * Binds the account fragment's layout: a name text and buttons for profile update, password
 * change, login, logout, vouchers, favourites and feedback. inflate forwards the caller's parent
 * and attach flag, and the constructor finds each id once. Login and logout are separate buttons,
 * so their visibility is set independently by whatever code updates them.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class FragmentAccountBinding {
    public final View root;
    public final TextView tvName;
    public final Button btnUpdateProfile;
    public final Button btnChangePassword;
    public final Button btnLogin;
    public final Button btnLogOut;
    public final Button btnVouchers;
    public final Button btnFavourites;
    public final Button btnFeedback;

    /**
     * Every button field is final and bound here, so a click listener set on one stays on that
     * same view for as long as this binding and its root live.
     */
    private FragmentAccountBinding(View root) {
        this.root = root;
        this.tvName = root.findViewById(R.id.tvName);
        this.btnUpdateProfile = root.findViewById(R.id.btnUpdateProfile);
        this.btnChangePassword = root.findViewById(R.id.btnChangePassword);
        this.btnLogin = root.findViewById(R.id.btnLogin);
        this.btnLogOut = root.findViewById(R.id.btnLogOut);
        this.btnVouchers = root.findViewById(R.id.btnVouchers);
        this.btnFavourites = root.findViewById(R.id.btnFavourites);
        this.btnFeedback = root.findViewById(R.id.btnFeedback);
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentAccountBinding(inflater.inflate(R.layout.fragment_account, parent, attachToParent));
    }
}
