/*
 * Binds the category-detail fragment layout: a search field with a clear button, a message text
 * and a RecyclerView of results, all looked up once after inflate returns the tree.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.foodmandu.R;

public final class FragmentCategoryDetailBinding {
    public final View root;
    public final EditText etSearch;
    /**
     * btnClearSearch and etSearch are independent views. Clearing the field on click needs a
     * listener, and this class attaches none.
     */
    public final Button btnClearSearch;
    public final TextView tvMessage;
    public final RecyclerView rvList;

    private FragmentCategoryDetailBinding(View root) {
        this.root = root;
        this.etSearch = root.findViewById(R.id.etSearch);
        this.btnClearSearch = root.findViewById(R.id.btnClearSearch);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.rvList = root.findViewById(R.id.rvList);
    }

    public static FragmentCategoryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentCategoryDetailBinding(inflater.inflate(R.layout.fragment_category_detail, parent, attachToParent));
    }
}
