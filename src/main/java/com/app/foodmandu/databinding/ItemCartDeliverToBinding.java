/*
 * Binds the cart's deliver-to row: inflate builds the item layout and the constructor resolves the
 * title and address texts once into final fields, which callers fill; a missing id leaves its
 * field null.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class ItemCartDeliverToBinding {
    public final View root;
    public final TextView tvTitle;
    public final TextView tvAddress;

    private ItemCartDeliverToBinding(View root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvAddress = root.findViewById(R.id.tvAddress);
    }

    public static ItemCartDeliverToBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemCartDeliverToBinding(inflater.inflate(R.layout.item_cart_deliver_to, parent, attachToParent));
    }
}
