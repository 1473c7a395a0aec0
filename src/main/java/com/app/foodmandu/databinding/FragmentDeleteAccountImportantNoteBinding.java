/*
 * Binds the important-note layout for account deletion: a back image, a note text, an
 * acknowledgement check box, a continue button and a progress bar. inflate forwards the parent and
 * attach flag, and the constructor looks up each id once.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class FragmentDeleteAccountImportantNoteBinding {
    public final View root;
    public final ImageView imgBack;
    public final TextView tvNote;
    /**
     * cbAcknowledge and continueButton are not linked here. Enabling continue only while the box
     * is checked needs a listener on the check box.
     */
    public final CheckBox cbAcknowledge;
    public final Button continueButton;
    public final ProgressBar progressBar;

    private FragmentDeleteAccountImportantNoteBinding(View root) {
        this.root = root;
        this.imgBack = root.findViewById(R.id.imgBack);
        this.tvNote = root.findViewById(R.id.tvNote);
        this.cbAcknowledge = root.findViewById(R.id.cbAcknowledge);
        this.continueButton = root.findViewById(R.id.continueButton);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static FragmentDeleteAccountImportantNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentDeleteAccountImportantNoteBinding(inflater.inflate(R.layout.fragment_delete_account_important_note, parent, attachToParent));
    }
}
