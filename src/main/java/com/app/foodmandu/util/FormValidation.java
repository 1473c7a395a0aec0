/*
 * Validates a user name and gives the outcome two ways: as the return value and in a shared static
 * field that each call replaces.
 */
package com.app.foodmandu.util;

import android.util.Patterns;

import com.app.foodmandu.R;

/** Checks of the login form's fields; the last result is kept in {@link #validation}. */
public final class FormValidation {

    /** A field's check: whether it passed and, if not, the message to show. */
    public static final class Validation {
        public boolean valid;
        /**
         * validate sets this only when a check fails, so a passing result keeps the int default of
         * zero.
         */
        public int messageRes;

        public Validation() {
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }

    public static Validation validation = new Validation();

    private FormValidation() {
    }

    /** A user name is an e-mail address or a 10-digit mobile number. */
    public static Validation validate(String userName) {
        // Each call makes a fresh object, so results handed out earlier keep their values.
        validation = new Validation();
        // Null and whitespace-only input both count as empty.
        String value = userName == null ? "" : userName.trim();
        if (value.isEmpty()) {
            validation.setValid(false);
            validation.messageRes = R.string.error_empty_username;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(value).matches() && !value.matches("\\d{10}")) {
            validation.setValid(false);
            validation.messageRes = R.string.error_invalid_username;
        } else {
            validation.setValid(true);
        }
        return validation;
    }
}
