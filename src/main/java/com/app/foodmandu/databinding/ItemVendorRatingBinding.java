/*
 * Binds one vendor rating row: inflate builds the layout and the constructor resolves the title
 * text and the rating image once into final fields, so the caller sets the text and the image for
 * each row without further lookups.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.app.foodmandu.R;

public final class ItemVendorRatingBinding {
    public final View root;
    public final TextView tvTitle;
    public final ImageView ivRating;

    private ItemVendorRatingBinding(View root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.ivRating = root.findViewById(R.id.ivRating);
    }

    public static ItemVendorRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemVendorRatingBinding(inflater.inflate(R.layout.item_vendor_rating, parent, attachToParent));
    }
}
