/*
 * Binds the unavailable-items dialog layout, which holds one text for the items and a close
 * button, both found once under the view inflate creates.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class DialogUnavailableItemsBinding {
    public final View root;
    public final TextView tvItems;
    public final Button btnClose;

    private DialogUnavailableItemsBinding(View root) {
        this.root = root;
        // tvItems is a single TextView, so a list of items has to be joined into one string before
        // it is shown.
        this.tvItems = root.findViewById(R.id.tvItems);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    public static DialogUnavailableItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogUnavailableItemsBinding(inflater.inflate(R.layout.dialog_unavailable_items, parent, attachToParent));
    }
}
