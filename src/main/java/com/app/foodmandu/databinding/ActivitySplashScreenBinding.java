package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.foodmandu.R;

public final class ActivitySplashScreenBinding {
    public final View root;
    public final ImageView imgLogo;
    public final ProgressBar progressBar;

    private ActivitySplashScreenBinding(View root) {
        this.root = root;
        this.imgLogo = root.findViewById(R.id.imgLogo);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public View getRoot() {
        return root;
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
        return new ActivitySplashScreenBinding(inflater.inflate(R.layout.activity_splash_screen, null, false));
    }
}
