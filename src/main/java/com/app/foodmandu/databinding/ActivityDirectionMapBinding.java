/*
 * Holds the views of the direction map layout, each looked up once by id when inflate builds the
 * tree, so callers read the public final fields instead of searching the tree again.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.foodmandu.R;

public final class ActivityDirectionMapBinding {
    public final View root;
    public final EditText etLatitude;
    public final EditText etLongitude;
    public final Button btnFindAddress;
    public final ProgressBar progressBar;
    public final TextView tvAddress;
    public final TextView tvRestaurantCount;
    public final RecyclerView rvCities;

    private ActivityDirectionMapBinding(View root) {
        // Each findViewById searches only the subtree under root; an id not found there leaves
        // that field null, and a view of another class under the id throws ClassCastException
        // here.
        this.root = root;
        this.etLatitude = root.findViewById(R.id.etLatitude);
        this.etLongitude = root.findViewById(R.id.etLongitude);
        this.btnFindAddress = root.findViewById(R.id.btnFindAddress);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvAddress = root.findViewById(R.id.tvAddress);
        this.tvRestaurantCount = root.findViewById(R.id.tvRestaurantCount);
        this.rvCities = root.findViewById(R.id.rvCities);
    }

    public static ActivityDirectionMapBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must still add root, for example
        // through setContentView.
        return new ActivityDirectionMapBinding(inflater.inflate(R.layout.activity_direction_map, null, false));
    }
}
