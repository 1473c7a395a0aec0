/*
 * Holds the splash-screen layout's root and its single progress bar, which is looked up once in
 * the constructor after inflate builds a detached view tree.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.app.foodmandu.R;

public final class ActivitySplashScreenBinding {
    public final View root;
    public final ProgressBar progressBar;

    /**
     * progressBar is null if the layout has no view with that id.
     */
    private ActivitySplashScreenBinding(View root) {
        this.root = root;
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
        return new ActivitySplashScreenBinding(inflater.inflate(R.layout.activity_splash_screen, null, false));
    }
}
