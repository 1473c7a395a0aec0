/*
 * Binds the store menu layout: inflate builds the tree and the constructor resolves the search,
 * food search, info and cart buttons, the progress bar, the message text and the list once into
 * final fields. Click handling and list contents are left to the owning screen.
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

public final class FragmentStoreMenuBinding {
    public final View root;
    public final Button btnSearch;
    public final Button btnFoodSearch;
    public final Button btnInfo;
    public final Button btnCart;
    public final ProgressBar progressBar;
    public final TextView tvMessage;
    public final RecyclerView rvList;

    private FragmentStoreMenuBinding(View root) {
        this.root = root;
        this.btnSearch = root.findViewById(R.id.btnSearch);
        this.btnFoodSearch = root.findViewById(R.id.btnFoodSearch);
        this.btnInfo = root.findViewById(R.id.btnInfo);
        this.btnCart = root.findViewById(R.id.btnCart);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.rvList = root.findViewById(R.id.rvList);
    }

    /**
     * With attachToParent true, the returned root is the parent ViewGroup, not the menu layout's
     * own root view.
     */
    public static FragmentStoreMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentStoreMenuBinding(inflater.inflate(R.layout.fragment_store_menu, parent, attachToParent));
    }
}
