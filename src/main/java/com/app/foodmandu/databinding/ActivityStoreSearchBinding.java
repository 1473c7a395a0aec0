/*
 * Binds the store-search layout to final fields: a text input and button for the query, a progress
 * bar and message text for status, and a RecyclerView for results. inflate builds the tree with no
 * parent, and the constructor then looks up each id once.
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

public final class ActivityStoreSearchBinding {
    public final View root;
    public final EditText etSearch;
    public final Button btnSearch;
    public final ProgressBar progressBar;
    public final TextView tvMessage;
    public final RecyclerView rvList;

    /**
     * The lookups run in declaration order but do not depend on each other, so reordering them
     * changes nothing. An id missing from the layout yields a null field.
     */
    private ActivityStoreSearchBinding(View root) {
        this.root = root;
        this.etSearch = root.findViewById(R.id.etSearch);
        this.btnSearch = root.findViewById(R.id.btnSearch);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.rvList = root.findViewById(R.id.rvList);
    }

    public static ActivityStoreSearchBinding inflate(LayoutInflater inflater) {
        return new ActivityStoreSearchBinding(inflater.inflate(R.layout.activity_store_search, null, false));
    }
}
