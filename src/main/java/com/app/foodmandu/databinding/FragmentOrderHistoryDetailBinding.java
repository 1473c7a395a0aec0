/*
 * Binds the order detail layout: inflate builds the tree and the constructor resolves the vendor,
 * status, items and amount texts, the progress bar and the five action buttons into final fields.
 * The binding only holds views; filling in order data and wiring the buttons is left to its
 * caller.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class FragmentOrderHistoryDetailBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final TextView tvVendorName;
    public final TextView tvOrderStatus;
    public final TextView tvOrderItems;
    public final TextView tvOrderAmount;
    public final Button btnRefresh;
    public final Button btnReorder;
    public final Button btnCancelRecurring;
    public final Button btnRate;
    public final Button btnHelp;

    private FragmentOrderHistoryDetailBinding(View root) {
        this.root = root;
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvVendorName = root.findViewById(R.id.tvVendorName);
        this.tvOrderStatus = root.findViewById(R.id.tvOrderStatus);
        this.tvOrderItems = root.findViewById(R.id.tvOrderItems);
        this.tvOrderAmount = root.findViewById(R.id.tvOrderAmount);
        this.btnRefresh = root.findViewById(R.id.btnRefresh);
        this.btnReorder = root.findViewById(R.id.btnReorder);
        this.btnCancelRecurring = root.findViewById(R.id.btnCancelRecurring);
        this.btnRate = root.findViewById(R.id.btnRate);
        this.btnHelp = root.findViewById(R.id.btnHelp);
    }

    /**
     * Passing parent with attachToParent false still lets the inflater build layout params from
     * it, while the caller attaches the root later, as a fragment's onCreateView does.
     */
    public static FragmentOrderHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentOrderHistoryDetailBinding(inflater.inflate(R.layout.fragment_order_history_detail, parent, attachToParent));
    }
}
