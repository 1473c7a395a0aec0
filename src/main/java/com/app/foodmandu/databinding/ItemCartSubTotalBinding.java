/*
 * Binds one subtotal row of the cart: inflate builds the layout and the constructor resolves the
 * label, the amount and a cancel-tip button once into final fields. The binding sets no text or
 * visibility itself and leaves both to its caller.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class ItemCartSubTotalBinding {
    public final View root;
    public final TextView tvLabel;
    public final TextView tvAmount;
    public final Button btnCancelTip;

    private ItemCartSubTotalBinding(View root) {
        this.root = root;
        this.tvLabel = root.findViewById(R.id.tvLabel);
        this.tvAmount = root.findViewById(R.id.tvAmount);
        this.btnCancelTip = root.findViewById(R.id.btnCancelTip);
    }

    public static ItemCartSubTotalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemCartSubTotalBinding(inflater.inflate(R.layout.item_cart_sub_total, parent, attachToParent));
    }
}
