/*
 * Binds one brand row of the store filter: inflate builds the layout and the constructor resolves
 * its CheckBox once, so the caller can set the label and the checked state on that single view.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import com.app.foodmandu.R;

public final class ItemStoreFilterBrandBinding {
    public final View root;
    public final CheckBox brandCheck;

    private ItemStoreFilterBrandBinding(View root) {
        this.root = root;
        this.brandCheck = root.findViewById(R.id.brandCheck);
    }

    public static ItemStoreFilterBrandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemStoreFilterBrandBinding(inflater.inflate(R.layout.item_store_filter_brand, parent, attachToParent));
    }
}
