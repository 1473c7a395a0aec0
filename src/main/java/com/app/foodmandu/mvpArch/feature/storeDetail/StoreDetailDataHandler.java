/*
 * Applies a filter bottom sheet's result to a store detail screen. It closes the sheet, replaces
 * the screen's selected filters, sort and toggle, and shows or hides a badge counting the active
 * choices before refreshing the store data. The kind number decides which activity class the held
 * activity is cast to, so it must match the activity given to the constructor. Both branches take
 * the same steps; the second also updates a secondary badge and picks a fresh load or a reload
 * through a flag kept on the activity between calls.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.databinding.ActivityStoreDetailBinding;
import com.app.foodmandu.databinding.ActivityStoreDetailRevampBinding;
import com.app.foodmandu.feature.base.BaseMvpActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class StoreDetailDataHandler implements Function4 {
    /**
     * 0 handles a StoreDetailActivity; any other value handles a StoreDetailRevampActivity.
     */
    public final int kind;

    public final BaseMvpActivity activity;

    public StoreDetailDataHandler(BaseMvpActivity baseMvpActivity, int i) {
        this.kind = i;
        this.activity = baseMvpActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int size;
        int size2;
        int i = this.kind;
        BaseMvpActivity baseMvpActivity = this.activity;
        String str = (String) obj;
        List list = (List) obj2;
        Boolean bool2 = (Boolean) obj3;
        ((Boolean) obj4).getClass();
        switch (i) {
            case 0:
                int i2 = StoreDetailActivity.INIT_MARKER;
                // Static flag shared by every BaseMvpActivity, raised before this screen's state
                // is touched.
                BaseMvpActivity.dataChanged = true;
                StoreDetailActivity storeDetailActivity = (StoreDetailActivity) baseMvpActivity;
                BottomSheetDialogFragment bottomSheetDialogFragment = storeDetailActivity.filterBottomSheet;
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                }
                // The activity's own list is cleared and refilled in place rather than replaced,
                // so any holder of that list sees the new selection; when the field is null the
                // selection is dropped and only the sort and toggle are stored.
                ArrayList arrayList = storeDetailActivity.selectedFilters;
                if (arrayList != null) {
                    arrayList.clear();
                }
                storeDetailActivity.selectedSort = str;
                if (arrayList != null) {
                    arrayList.addAll(list != null ? list : new ArrayList());
                }
                // A null toggle counts as off.
                storeDetailActivity.filterToggle = bool2 != null ? bool2.booleanValue() : false;
                if (list != null) {
                    size = list.size();
                } else {
                    size = 0;
                }
                // Each selected filter counts once, and the sort adds one unless it is null or
                // "REL". For example, two filters with a sort other than REL give 3, while a null
                // list with REL gives 0 and hides the badge.
                if (str != null && !str.equals("REL")) {
                    size++;
                }
                if (size >= 1) {
                    ActivityStoreDetailBinding activityStoreDetailBinding = storeDetailActivity.binding;
                    if (activityStoreDetailBinding != null) {
                        // 0 is View.VISIBLE and the 8 below is View.GONE.
                        activityStoreDetailBinding.filterCountText.setVisibility(0);
                    }
                    ActivityStoreDetailBinding activityStoreDetailBinding2 = storeDetailActivity.binding;
                    if (activityStoreDetailBinding2 != null) {
                        activityStoreDetailBinding2.filterCountText.setText(String.valueOf(size));
                    }
                } else {
                    ActivityStoreDetailBinding activityStoreDetailBinding3 = storeDetailActivity.binding;
                    if (activityStoreDetailBinding3 != null) {
                        activityStoreDetailBinding3.filterCountText.setVisibility(8);
                    }
                }
                // Runs only after the fields above are set, so the filter pass reads the new
                // selection and sort.
                storeDetailActivity.applyFilters();
                // Kotlin callers of a Function4 get a value back, so Unit is returned.
                return Unit.INSTANCE;
            default:
                int i3 = StoreDetailRevampActivity.INIT_MARKER;
                BaseMvpActivity.dataChanged = true;
                StoreDetailRevampActivity storeDetailRevampActivity = (StoreDetailRevampActivity) baseMvpActivity;
                BottomSheetDialogFragment bottomSheetDialogFragment2 = storeDetailRevampActivity.filterBottomSheet;
                if (bottomSheetDialogFragment2 != null) {
                    bottomSheetDialogFragment2.dismiss();
                }
                ArrayList arrayList2 = storeDetailRevampActivity.selectedFilters;
                if (arrayList2 != null) {
                    arrayList2.clear();
                }
                storeDetailRevampActivity.selectedSort = str;
                if (arrayList2 != null) {
                    arrayList2.addAll(list != null ? list : new ArrayList());
                }
                storeDetailRevampActivity.filterToggle = bool2 != null ? bool2.booleanValue() : false;
                if (list != null) {
                    size2 = list.size();
                } else {
                    size2 = 0;
                }
                if (str != null && !str.equals("REL")) {
                    size2++;
                }
                // Same counting rule as the first branch; the two badges always show the same
                // number and share visibility.
                if (size2 >= 1) {
                    ActivityStoreDetailRevampBinding activityStoreDetailRevampBinding = storeDetailRevampActivity.binding;
                    if (activityStoreDetailRevampBinding != null) {
                        activityStoreDetailRevampBinding.filterCountText.setVisibility(0);
                    }
                    ActivityStoreDetailRevampBinding activityStoreDetailRevampBinding2 = storeDetailRevampActivity.binding;
                    if (activityStoreDetailRevampBinding2 != null) {
                        activityStoreDetailRevampBinding2.filterCountTextSecondary.setVisibility(0);
                    }
                    ActivityStoreDetailRevampBinding activityStoreDetailRevampBinding3 = storeDetailRevampActivity.binding;
                    if (activityStoreDetailRevampBinding3 != null) {
                        activityStoreDetailRevampBinding3.filterCountText.setText(String.valueOf(size2));
                    }
                    ActivityStoreDetailRevampBinding activityStoreDetailRevampBinding4 = storeDetailRevampActivity.binding;
                    if (activityStoreDetailRevampBinding4 != null) {
                        activityStoreDetailRevampBinding4.filterCountTextSecondary.setText(String.valueOf(size2));
                    }
                } else {
                    ActivityStoreDetailRevampBinding activityStoreDetailRevampBinding5 = storeDetailRevampActivity.binding;
                    if (activityStoreDetailRevampBinding5 != null) {
                        activityStoreDetailRevampBinding5.filterCountText.setVisibility(8);
                    }
                    ActivityStoreDetailRevampBinding activityStoreDetailRevampBinding6 = storeDetailRevampActivity.binding;
                    if (activityStoreDetailRevampBinding6 != null) {
                        activityStoreDetailRevampBinding6.filterCountTextSecondary.setVisibility(8);
                    }
                }
                // Set on every apply in this branch, before the refresh path is chosen.
                storeDetailRevampActivity.filtersUpdated = true;
                // reloadFlag alternates across applies. A non-empty selection sets it and reloads,
                // and the next apply clears it and reloads whatever the selection. Only an apply
                // that finds it clear with an empty list does a plain load. For example, filters,
                // then none, then none gives reload, reload, load.
                if (storeDetailRevampActivity.reloadFlag) {
                    storeDetailRevampActivity.reloadFlag = false;
                    storeDetailRevampActivity.reloadStoreDetail();
                    return Unit.INSTANCE;
                }
                if (arrayList2 != null && arrayList2.isEmpty()) {
                    String str2 = storeDetailRevampActivity.storeIdString;
                    // toIntOrNull gives null for a missing or non-numeric id, so "42" loads store
                    // 42 and "abc" passes null.
                    storeDetailRevampActivity.loadStoreDetail(str2 != null ? StringsKt.toIntOrNull(str2) : null);
                    return Unit.INSTANCE;
                }
                // Also reached when selectedFilters is null, since the empty check above needs an
                // existing list.
                storeDetailRevampActivity.reloadFlag = true;
                storeDetailRevampActivity.reloadStoreDetail();
                return Unit.INSTANCE;
        }
    }
}
