/*
 * Binds the favourites fragment layout: a back button, a message text and a RecyclerView list,
 * found once from the view inflate returns for the caller's parent and attach flag.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.foodmandu.R;

public final class FragmentFavouritesBinding {
    public final View root;
    public final Button btnBack;
    public final TextView tvMessage;
    public final RecyclerView rvList;

    private FragmentFavouritesBinding(View root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        // rvList shows nothing until it has an adapter and a layout manager.
        this.rvList = root.findViewById(R.id.rvList);
    }

    public static FragmentFavouritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentFavouritesBinding(inflater.inflate(R.layout.fragment_favourites, parent, attachToParent));
    }
}
