/*
 * Binds the store-cart bottom-sheet layout: a name text, a favourite image, a quantity field and a
 * confirm button. inflate forwards the caller's parent and attach flag, and the constructor finds
 * each id once beneath the returned view.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class BottomSheetStoreCartBinding {
    public final View root;
    public final TextView tvName;
    public final ImageView imgFavourite;
    /**
     * etQuantity holds text. Converting it to a number and checking for empty or zero input happen
     * where it is read, not in this class.
     */
    public final EditText etQuantity;
    public final Button btnConfirm;

    private BottomSheetStoreCartBinding(View root) {
        this.root = root;
        this.tvName = root.findViewById(R.id.tvName);
        this.imgFavourite = root.findViewById(R.id.imgFavourite);
        this.etQuantity = root.findViewById(R.id.etQuantity);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
    }

    public static BottomSheetStoreCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BottomSheetStoreCartBinding(inflater.inflate(R.layout.bottom_sheet_store_cart, parent, attachToParent));
    }
}
