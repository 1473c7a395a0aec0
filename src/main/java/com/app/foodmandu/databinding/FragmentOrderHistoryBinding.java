/*
 * Wraps the order history layout: the static inflate call builds the view tree, and the private
 * constructor resolves the back and filter buttons, the progress bar, the empty text and the order
 * list once into final fields.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.foodmandu.R;

public final class FragmentOrderHistoryBinding {
    public final View root;
    public final Button btnBack;
    public final Button btnFilter;
    public final ProgressBar progressBar;
    public final TextView tvEmpty;
    public final RecyclerView rvOrders;

    /**
     * Each lookup runs once here; an id missing from the layout leaves its field null, and a view
     * of another type under that id throws ClassCastException.
     */
    private FragmentOrderHistoryBinding(View root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnFilter = root.findViewById(R.id.btnFilter);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvEmpty = root.findViewById(R.id.tvEmpty);
        this.rvOrders = root.findViewById(R.id.rvOrders);
    }

    public static FragmentOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentOrderHistoryBinding(inflater.inflate(R.layout.fragment_order_history, parent, attachToParent));
    }
}
