/*
 * Binds one store row: inflate builds the layout and the constructor resolves the title text and
 * the action button once into final fields. The button's label and click handling are left to the
 * caller, and a missing id yields null.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.app.foodmandu.R;

public final class ItemStoreRowBinding {
    public final View root;
    public final TextView tvTitle;
    public final Button btnAction;

    private ItemStoreRowBinding(View root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.btnAction = root.findViewById(R.id.btnAction);
    }

    public static ItemStoreRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemStoreRowBinding(inflater.inflate(R.layout.item_store_row, parent, attachToParent));
    }
}
