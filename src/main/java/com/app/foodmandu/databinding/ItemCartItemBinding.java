/*
 * Binds one cart item row: inflate builds the layout and the constructor resolves the name, the
 * minus and plus buttons around the quantity text, the favourite image and the remove button once
 * into final fields. The binding holds no quantity state, so whatever changes the count must also
 * update tvQuantity.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class ItemCartItemBinding {
    public final View root;
    public final TextView tvName;
    public final Button btnMinus;
    public final TextView tvQuantity;
    public final Button btnPlus;
    public final ImageView imgFavourite;
    public final Button btnRemove;

    private ItemCartItemBinding(View root) {
        this.root = root;
        this.tvName = root.findViewById(R.id.tvName);
        this.btnMinus = root.findViewById(R.id.btnMinus);
        this.tvQuantity = root.findViewById(R.id.tvQuantity);
        this.btnPlus = root.findViewById(R.id.btnPlus);
        this.imgFavourite = root.findViewById(R.id.imgFavourite);
        this.btnRemove = root.findViewById(R.id.btnRemove);
    }

    public static ItemCartItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemCartItemBinding(inflater.inflate(R.layout.item_cart_item, parent, attachToParent));
    }
}
