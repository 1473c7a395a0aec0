/*
 * Binds one cancel-tip row: inflate builds the item layout and the constructor resolves its reason
 * text once, so that text can be set again and again without another lookup.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class ItemCancelTipBinding {
    public final View root;
    public final TextView tvReason;

    private ItemCancelTipBinding(View root) {
        this.root = root;
        this.tvReason = root.findViewById(R.id.tvReason);
    }

    public static ItemCancelTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemCancelTipBinding(inflater.inflate(R.layout.item_cancel_tip, parent, attachToParent));
    }
}
