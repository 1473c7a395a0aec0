/*
 * Binds the store-detail layout: inflate builds a detached view tree and the constructor resolves
 * each id once into a final, typed field. One field is typed as the app's own StoreActionView, so
 * the layout element with that id must be that class or a subclass, or the assignment throws. The
 * product list is a RecyclerView, which shows nothing until it gets an adapter and a layout
 * manager.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.foodmandu.R;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreActionView;

public final class ActivityStoreDetailBinding {
    public final View root;
    public final TextView storeName;
    public final StoreActionView actionView;
    public final TextView filterCountText;
    public final ProgressBar progressBar;
    public final TextView errorText;
    public final RecyclerView productList;

    private ActivityStoreDetailBinding(View root) {
        this.root = root;
        this.storeName = root.findViewById(R.id.storeName);
        this.actionView = root.findViewById(R.id.actionView);
        this.filterCountText = root.findViewById(R.id.filterCountText);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.errorText = root.findViewById(R.id.errorText);
        this.productList = root.findViewById(R.id.productList);
    }

    /**
     * The caller owns root and must attach it, for example with setContentView; nothing here adds
     * it to a window.
     */
    public static ActivityStoreDetailBinding inflate(LayoutInflater inflater) {
        return new ActivityStoreDetailBinding(inflater.inflate(R.layout.activity_store_detail, null, false));
    }
}
