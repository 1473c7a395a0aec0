/*
 * Binds the store-filter bottom-sheet layout: a sort radio group, a brand RecyclerView, a check
 * box toggle, and apply and reset buttons. Unlike the other bottom-sheet bindings here, inflate
 * accepts no parent, so the tree is always built detached and its root layout attributes are not
 * applied.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.app.foodmandu.R;

public final class BottomSheetStoreFilterBinding {
    public final View root;
    public final RadioGroup sortGroup;
    public final RecyclerView brandList;
    /**
     * toggleSwitch is typed as CheckBox, so the layout element with this id must be a CheckBox or
     * a subclass of it. A Switch is not a CheckBox and would fail the assignment.
     */
    public final CheckBox toggleSwitch;
    public final Button applyButton;
    public final Button resetButton;

    private BottomSheetStoreFilterBinding(View root) {
        this.root = root;
        this.sortGroup = root.findViewById(R.id.sortGroup);
        this.brandList = root.findViewById(R.id.brandList);
        this.toggleSwitch = root.findViewById(R.id.toggleSwitch);
        this.applyButton = root.findViewById(R.id.applyButton);
        this.resetButton = root.findViewById(R.id.resetButton);
    }

    public static BottomSheetStoreFilterBinding inflate(LayoutInflater inflater) {
        return new BottomSheetStoreFilterBinding(inflater.inflate(R.layout.bottom_sheet_store_filter, null, false));
    }
}
