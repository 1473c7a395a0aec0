/*
 * Holds the views of the main layout: a store title and button, a notification button and badge, a
 * progress bar, the main container and five navigation buttons. inflate builds the tree without a
 * parent, and the private constructor resolves every field once.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class ActivityMainBinding {
    public final View root;
    public final TextView tvStoreTitle;
    public final Button btnStore;
    public final Button btnNotifications;
    public final TextView tvNotificationBadge;
    public final ProgressBar progressBar;
    public final FrameLayout mainContainer;
    public final Button btnHome;
    public final Button btnAddresses;
    public final Button btnLocation;
    public final Button btnOrders;
    public final Button btnAccount;

    private ActivityMainBinding(View root) {
        // Each lookup runs once against the subtree under root, so views swapped into the tree
        // later are not reflected in these final fields.
        this.root = root;
        this.tvStoreTitle = root.findViewById(R.id.tvStoreTitle);
        this.btnStore = root.findViewById(R.id.btnStore);
        this.btnNotifications = root.findViewById(R.id.btnNotifications);
        this.tvNotificationBadge = root.findViewById(R.id.tvNotificationBadge);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.mainContainer = root.findViewById(R.id.mainContainer);
        this.btnHome = root.findViewById(R.id.btnHome);
        this.btnAddresses = root.findViewById(R.id.btnAddresses);
        this.btnLocation = root.findViewById(R.id.btnLocation);
        this.btnOrders = root.findViewById(R.id.btnOrders);
        this.btnAccount = root.findViewById(R.id.btnAccount);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The caller must attach root, for example with setContentView(binding.root), since
        // inflate passes no parent.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
