/*
 * Binds the rider-tip bottom-sheet layout: five tip option views, a field for a custom amount and
 * a done button. Unlike the activity bindings, inflate takes a parent and an attach flag from the
 * caller, so the root view's layout attributes can be resolved against that container.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class BottomSheetRiderTipBinding {
    public final View root;
    /**
     * The tip options are typed as TextView, so any view extending TextView, such as a
     * RadioButton, fits these ids. Only TextView methods are reachable without a cast.
     */
    public final TextView rbTipFirst;
    public final TextView rbTipSecond;
    public final TextView rbTip150;
    public final TextView rbTipFourth;
    public final TextView rbTipFifth;
    public final EditText etTipAmount;
    public final Button btnDone;

    private BottomSheetRiderTipBinding(View root) {
        this.root = root;
        this.rbTipFirst = root.findViewById(R.id.rbTipFirst);
        this.rbTipSecond = root.findViewById(R.id.rbTipSecond);
        this.rbTip150 = root.findViewById(R.id.rbTip150);
        this.rbTipFourth = root.findViewById(R.id.rbTipFourth);
        this.rbTipFifth = root.findViewById(R.id.rbTipFifth);
        this.etTipAmount = root.findViewById(R.id.etTipAmount);
        this.btnDone = root.findViewById(R.id.btnDone);
    }

    /**
     * When attachToParent is true, inflater.inflate returns parent rather than the layout root, so
     * root holds the parent and the lookups search the whole parent. Passing false keeps root as
     * the sheet's own view.
     */
    public static BottomSheetRiderTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BottomSheetRiderTipBinding(inflater.inflate(R.layout.bottom_sheet_rider_tip, parent, attachToParent));
    }
}
