/*
 * Binds the vendor-rating layout: an average text, input fields for a rating and a comment, a
 * submit button, a message text and a RecyclerView list. The constructor resolves them once from
 * the tree that inflate creates with no parent.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.foodmandu.R;

public final class ActivityVendorRatingBinding {
    public final View root;
    public final TextView tvAverage;
    /**
     * etRating is an EditText, so it yields free text. Any numeric range check or parsing happens
     * wherever its content is read, not here.
     */
    public final EditText etRating;
    public final EditText etComment;
    public final Button btnSubmit;
    public final TextView tvMessage;
    public final RecyclerView rvList;

    private ActivityVendorRatingBinding(View root) {
        this.root = root;
        this.tvAverage = root.findViewById(R.id.tvAverage);
        this.etRating = root.findViewById(R.id.etRating);
        this.etComment = root.findViewById(R.id.etComment);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.rvList = root.findViewById(R.id.rvList);
    }

    public static ActivityVendorRatingBinding inflate(LayoutInflater inflater) {
        return new ActivityVendorRatingBinding(inflater.inflate(R.layout.activity_vendor_rating, null, false));
    }
}
