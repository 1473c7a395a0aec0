/*
 * Binds the home fragment layout: a search button, a categories container, a city status text, a
 * progress bar, an error text, a layout text and a feed container. inflate forwards the parent and
 * attach flag, and the constructor looks up each id once.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class FragmentHomeBinding {
    public final View root;
    public final Button btnSearch;
    /**
     * homeCategories and homeFeed are LinearLayouts, so their children are added directly and all
     * of them stay in memory, with no view recycling as in a RecyclerView.
     */
    public final LinearLayout homeCategories;
    public final TextView tvCityStatus;
    public final ProgressBar progressBar;
    public final TextView tvError;
    public final TextView tvHomeLayout;
    public final LinearLayout homeFeed;

    private FragmentHomeBinding(View root) {
        this.root = root;
        this.btnSearch = root.findViewById(R.id.btnSearch);
        this.homeCategories = root.findViewById(R.id.homeCategories);
        this.tvCityStatus = root.findViewById(R.id.tvCityStatus);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvError = root.findViewById(R.id.tvError);
        this.tvHomeLayout = root.findViewById(R.id.tvHomeLayout);
        this.homeFeed = root.findViewById(R.id.homeFeed);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent));
    }
}
