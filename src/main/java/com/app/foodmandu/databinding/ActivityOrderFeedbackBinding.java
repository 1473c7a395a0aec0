/*
 * Holds the views of the order feedback layout: a question, a progress bar, a rating bar, a
 * comment field and a submit button, all resolved once when inflate builds the tree.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class ActivityOrderFeedbackBinding {
    public final View root;
    public final TextView tvQuestion;
    public final ProgressBar progressBar;
    public final RatingBar ratingBar;
    public final EditText etComment;
    public final Button btnSubmit;

    private ActivityOrderFeedbackBinding(View root) {
        this.root = root;
        this.tvQuestion = root.findViewById(R.id.tvQuestion);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.etComment = root.findViewById(R.id.etComment);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    public static ActivityOrderFeedbackBinding inflate(LayoutInflater inflater) {
        // inflate passes no parent and does not attach, so root's layout_ attributes wait until
        // the caller adds it to a window or container.
        return new ActivityOrderFeedbackBinding(inflater.inflate(R.layout.activity_order_feedback, null, false));
    }
}
