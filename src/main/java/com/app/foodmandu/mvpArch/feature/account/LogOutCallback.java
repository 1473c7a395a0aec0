/*
 * Reports the log-out outcome with a toast. On success it also redraws the account tab, whose
 * buttons then follow whatever Util.isLoggedIn returns at that moment.
 */
package com.app.foodmandu.mvpArch.feature.account;

import com.app.foodmandu.R;
import com.app.foodmandu.util.Util;

/** The account screen's log-out callback: told that the server logged the user out, or why not. */
public final class LogOutCallback {

    private final AccountFragment fragment;

    public LogOutCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoggedOut() {
        Util.showToast(fragment.getContext(), fragment.getString(R.string.logged_out));
        fragment.showSession();
    }

    /**
     * The message is shown exactly as given, including when it is null.
     */
    public void onLogOutFailed(String message) {
        Util.showToast(fragment.getContext(), message);
    }
}
