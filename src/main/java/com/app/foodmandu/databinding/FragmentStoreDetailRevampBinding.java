/*
 * Binds the revamped store detail layout, which carries the same search, status, cart count and
 * product list views as the classic store binding plus a TabLayout of categories. inflate builds
 * the tree and the private constructor resolves every view once into final fields.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.foodmandu.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentStoreDetailRevampBinding {
    public final View root;
    public final TextView storeName;
    public final EditText searchEdit;
    public final Button searchButton;
    public final TabLayout categoryTabs;
    public final ProgressBar progressBar;
    public final TextView errorText;
    public final TextView cartCountText;
    public final RecyclerView productList;

    private FragmentStoreDetailRevampBinding(View root) {
        this.root = root;
        this.storeName = root.findViewById(R.id.storeName);
        this.searchEdit = root.findViewById(R.id.searchEdit);
        this.searchButton = root.findViewById(R.id.searchButton);
        // TabLayout comes from the Material library; if the layout holds no view with this id,
        // categoryTabs is null and callers must check it before adding tabs.
        this.categoryTabs = root.findViewById(R.id.categoryTabs);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.errorText = root.findViewById(R.id.errorText);
        this.cartCountText = root.findViewById(R.id.cartCountText);
        this.productList = root.findViewById(R.id.productList);
    }

    public static FragmentStoreDetailRevampBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentStoreDetailRevampBinding(inflater.inflate(R.layout.fragment_store_detail_revamp, parent, attachToParent));
    }
}
