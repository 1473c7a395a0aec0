/*
 * Holds the views of the order history filter layout: a back button, a progress bar and a vendor
 * ListView, each found once by id.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.app.foodmandu.R;

public final class ActivityOrderHistoryFilterBinding {
    public final View root;
    public final Button btnBack;
    public final ProgressBar progressBar;
    public final ListView lvVendors;

    private ActivityOrderHistoryFilterBinding(View root) {
        // The fields are final, so a binding stays tied to this one inflated tree; an id not found
        // under root leaves its field null.
        this.root = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.lvVendors = root.findViewById(R.id.lvVendors);
    }

    public static ActivityOrderHistoryFilterBinding inflate(LayoutInflater inflater) {
        return new ActivityOrderHistoryFilterBinding(inflater.inflate(R.layout.activity_order_history_filter, null, false));
    }
}
