/*
 * Holds the views of the host layout: a search field with its button, a message line and a list,
 * each found once when inflate builds the tree.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.foodmandu.R;

public final class ActivityHostBinding {
    public final View root;
    public final EditText etSearch;
    public final Button btnSearch;
    public final TextView tvMessage;
    public final RecyclerView rvList;

    private ActivityHostBinding(View root) {
        this.root = root;
        this.etSearch = root.findViewById(R.id.etSearch);
        this.btnSearch = root.findViewById(R.id.btnSearch);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.rvList = root.findViewById(R.id.rvList);
    }

    public static ActivityHostBinding inflate(LayoutInflater inflater) {
        // Because the parent is null, root's own layout_ attributes are not resolved against a
        // container until the caller adds it.
        return new ActivityHostBinding(inflater.inflate(R.layout.activity_host, null, false));
    }
}
