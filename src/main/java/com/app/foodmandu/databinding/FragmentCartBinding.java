/*
 * Binds the cart fragment's layout: a RecyclerView of cart lines, a total text, a clear button, a
 * message text and a progress bar. The constructor resolves them once from the view inflate
 * returns for the caller's parent and attach flag.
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

public final class FragmentCartBinding {
    public final View root;
    public final RecyclerView cartRecyclerView;
    public final TextView tvTotal;
    public final Button btnClear;
    public final TextView tvMessage;
    public final ProgressBar progressBar;

    private FragmentCartBinding(View root) {
        this.root = root;
        this.cartRecyclerView = root.findViewById(R.id.cartRecyclerView);
        this.tvTotal = root.findViewById(R.id.tvTotal);
        this.btnClear = root.findViewById(R.id.btnClear);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    /**
     * If attachToParent is true, the returned view is the parent, and root then holds it rather
     * than the cart layout.
     */
    public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentCartBinding(inflater.inflate(R.layout.fragment_cart, parent, attachToParent));
    }
}
