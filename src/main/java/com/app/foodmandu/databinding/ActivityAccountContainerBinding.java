/*
 * Holds the views of the account container layout: inflate creates the tree with no parent, and
 * the private constructor looks up the container once by id.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.FrameLayout;

import com.app.foodmandu.R;

public final class ActivityAccountContainerBinding {
    public final View root;
    public final FrameLayout container;

    private ActivityAccountContainerBinding(View root) {
        this.root = root;
        this.container = root.findViewById(R.id.container);
    }

    public static ActivityAccountContainerBinding inflate(LayoutInflater inflater) {
        return new ActivityAccountContainerBinding(inflater.inflate(R.layout.activity_account_container, null, false));
    }
}
