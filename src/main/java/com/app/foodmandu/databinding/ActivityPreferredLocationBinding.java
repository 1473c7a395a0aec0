/*
 * Holds the views of the preferred location layout: a serving-restaurant text, a progress bar and
 * a continue button, found once when inflate builds the tree.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class ActivityPreferredLocationBinding {
    public final View root;
    public final TextView tvServingRestaurant;
    public final ProgressBar progressBar;
    public final Button btnContinue;

    private ActivityPreferredLocationBinding(View root) {
        // Each lookup is cast to the field's type, so a view of another class under the id throws
        // ClassCastException during construction.
        this.root = root;
        this.tvServingRestaurant = root.findViewById(R.id.tvServingRestaurant);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.btnContinue = root.findViewById(R.id.btnContinue);
    }

    public static ActivityPreferredLocationBinding inflate(LayoutInflater inflater) {
        return new ActivityPreferredLocationBinding(inflater.inflate(R.layout.activity_preferred_location, null, false));
    }
}
