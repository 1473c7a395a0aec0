/*
 * Binds the delete-account fragment layout: a back image, a radio group of reasons, a remarks
 * field, a delete button and a progress bar. Each is bound once in the constructor from the view
 * inflate returns.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.app.foodmandu.R;

public final class FragmentDeleteAccountBinding {
    public final View root;
    public final ImageView imgBack;
    /**
     * rgReasons is a RadioGroup, so at most one reason button inside it is checked at a time, and
     * getCheckedRadioButtonId returns -1 when none is checked.
     */
    public final RadioGroup rgReasons;
    public final EditText etRemarks;
    public final Button btnDelete;
    public final ProgressBar progressBar;

    private FragmentDeleteAccountBinding(View root) {
        this.root = root;
        this.imgBack = root.findViewById(R.id.imgBack);
        this.rgReasons = root.findViewById(R.id.rgReasons);
        this.etRemarks = root.findViewById(R.id.etRemarks);
        this.btnDelete = root.findViewById(R.id.btnDelete);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static FragmentDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentDeleteAccountBinding(inflater.inflate(R.layout.fragment_delete_account, parent, attachToParent));
    }
}
