/*
 * Stand-in for a social provider's sign-in SDK (Facebook login), which is not rebuilt here. The
 * login screen's social button calls signIn; the account signed in with comes from the setting
 * (system property) "social.account" when it is set, else from what the user enters in the
 * dialog, as "e-mail, name". The provider's user id is derived from the e-mail, so the same
 * e-mail signs in as the same account; each sign-in gets a new access token.
 */
package com.app.foodmandu.stub.signin;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import java.util.Locale;
import java.util.UUID;

public final class SocialSignIn {

    public static final String PROVIDER = "facebook";

    /** Told of the signed-in account. */
    public interface Callback {
        void onResult(String provider, String providerUserId, String accessToken, String email, String name);
    }

    public static void signIn(Activity activity, Callback callback) {
        String setting = System.getProperty("social.account");
        if (setting != null) {
            answer(setting, callback);
            return;
        }
        EditText input = new EditText(activity);
        input.setHint("e-mail, name");
        new AlertDialog.Builder(activity).setTitle(PROVIDER).setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> answer(input.getText().toString(), callback))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void answer(String account, Callback callback) {
        String[] parts = account.split(",", 2);
        String email = parts[0].trim().toLowerCase(Locale.ROOT);
        if (email.isEmpty()) return;
        String name = parts.length > 1 ? parts[1].trim() : "";
        callback.onResult(PROVIDER, "fb-" + Integer.toHexString(email.hashCode()), UUID.randomUUID().toString(), email, name);
    }
}
