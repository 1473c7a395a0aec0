/*
 * Binds one city list row: inflate builds the layout and the constructor resolves the city name
 * text and a divider once. The divider is typed as a plain View, so only View methods are
 * reachable through it without a cast.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.app.foodmandu.R;

public final class ItemCityListBinding {
    public final View root;
    public final TextView tvCityName;
    public final View divider;

    private ItemCityListBinding(View root) {
        this.root = root;
        this.tvCityName = root.findViewById(R.id.tvCityName);
        this.divider = root.findViewById(R.id.divider);
    }

    public static ItemCityListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemCityListBinding(inflater.inflate(R.layout.item_city_list, parent, attachToParent));
    }
}
