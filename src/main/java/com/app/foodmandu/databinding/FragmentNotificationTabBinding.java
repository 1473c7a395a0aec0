/*
 * Inflates the notification tab layout and resolves its message text and list container once, so
 * callers reach them as final fields instead of repeated lookups.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class FragmentNotificationTabBinding {
    public final View root;
    public final TextView tvMessage;
    public final LinearLayout notificationList;

    private FragmentNotificationTabBinding(View root) {
        this.root = root;
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.notificationList = root.findViewById(R.id.notificationList);
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent itself, so root is the parent
     * and the lookups search its whole subtree.
     */
    public static FragmentNotificationTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentNotificationTabBinding(inflater.inflate(R.layout.fragment_notification_tab, parent, attachToParent));
    }
}
