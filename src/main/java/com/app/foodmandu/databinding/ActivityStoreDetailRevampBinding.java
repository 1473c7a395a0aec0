/*
 * Binds the revamped store-detail layout. It holds a search field and button, two filter button
 * and count pairs, promo, sub-category and product lists, category tabs, a progress view, an error
 * text, and a cart button with its count. inflate creates a detached tree and the constructor runs
 * one findViewById per field. Every reference is therefore fixed for the life of the object, and a
 * missing id leaves that field null.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.foodmandu.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStoreDetailRevampBinding {
    public final View root;
    public final TextView storeName;
    public final EditText searchEdit;
    public final Button searchButton;
    /**
     * The primary and secondary filter buttons and count texts are separate views with distinct
     * ids, and nothing here links them. Updating one count text leaves the other as it was.
     */
    public final Button filterButton;
    public final TextView filterCountText;
    public final Button filterButtonSecondary;
    public final TextView filterCountTextSecondary;
    public final RecyclerView promoBannerList;
    /**
     * categoryTabs comes from the Material Components library, so the layout element with this id
     * must be a TabLayout.
     */
    public final TabLayout categoryTabs;
    public final RecyclerView subCategoryList;
    public final RecyclerView productList;
    /**
     * progressView is held as a plain View, so any view type is accepted for this id. Without a
     * cast, only View methods such as setVisibility are available.
     */
    public final View progressView;
    public final TextView errorText;
    public final Button cartButton;
    public final TextView cartCountText;

    private ActivityStoreDetailRevampBinding(View root) {
        this.root = root;
        this.storeName = root.findViewById(R.id.storeName);
        this.searchEdit = root.findViewById(R.id.searchEdit);
        this.searchButton = root.findViewById(R.id.searchButton);
        this.filterButton = root.findViewById(R.id.filterButton);
        this.filterCountText = root.findViewById(R.id.filterCountText);
        this.filterButtonSecondary = root.findViewById(R.id.filterButtonSecondary);
        this.filterCountTextSecondary = root.findViewById(R.id.filterCountTextSecondary);
        this.promoBannerList = root.findViewById(R.id.promoBannerList);
        this.categoryTabs = root.findViewById(R.id.categoryTabs);
        this.subCategoryList = root.findViewById(R.id.subCategoryList);
        this.productList = root.findViewById(R.id.productList);
        this.progressView = root.findViewById(R.id.progressView);
        this.errorText = root.findViewById(R.id.errorText);
        this.cartButton = root.findViewById(R.id.cartButton);
        this.cartCountText = root.findViewById(R.id.cartCountText);
    }

    /**
     * A null parent with attachToRoot false returns the layout's own root view, unattached, with
     * its root layout attributes left unapplied.
     */
    public static ActivityStoreDetailRevampBinding inflate(LayoutInflater inflater) {
        return new ActivityStoreDetailRevampBinding(inflater.inflate(R.layout.activity_store_detail_revamp, null, false));
    }
}
