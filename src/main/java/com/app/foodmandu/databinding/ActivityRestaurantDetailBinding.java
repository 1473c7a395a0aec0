/*
 * Wraps one inflated restaurant-detail layout and keeps typed references to its name, address,
 * timing, distance, action buttons, progress bar and message views. Callers can then read fields
 * instead of repeating lookups. The static inflate method builds the view tree with no parent, and
 * the private constructor runs findViewById once per field against that tree. The fields are
 * final, so they always point at the views found at construction.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.app.foodmandu.R;

public final class ActivityRestaurantDetailBinding {
    public final View root;
    public final TextView tvName;
    public final TextView tvAddress;
    public final TextView tvTiming;
    public final TextView tvDistance;
    public final Button btnFavourite;
    public final Button btnCall;
    public final Button btnMessage;
    public final Button btnRatings;
    public final ProgressBar progressBar;
    public final TextView tvMessage;

    /**
     * Each lookup searches the subtree under root. An id absent from the layout leaves its field
     * null, and a view of another type makes the assignment throw a ClassCastException.
     */
    private ActivityRestaurantDetailBinding(View root) {
        this.root = root;
        this.tvName = root.findViewById(R.id.tvName);
        this.tvAddress = root.findViewById(R.id.tvAddress);
        this.tvTiming = root.findViewById(R.id.tvTiming);
        this.tvDistance = root.findViewById(R.id.tvDistance);
        this.btnFavourite = root.findViewById(R.id.btnFavourite);
        this.btnCall = root.findViewById(R.id.btnCall);
        this.btnMessage = root.findViewById(R.id.btnMessage);
        this.btnRatings = root.findViewById(R.id.btnRatings);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvMessage = root.findViewById(R.id.tvMessage);
    }

    /**
     * Passing a null parent and false leaves the new tree attached to nothing, and the layout
     * root's own layout_ attributes are not turned into layout parameters. The caller decides
     * where root goes.
     */
    public static ActivityRestaurantDetailBinding inflate(LayoutInflater inflater) {
        return new ActivityRestaurantDetailBinding(inflater.inflate(R.layout.activity_restaurant_detail, null, false));
    }
}
