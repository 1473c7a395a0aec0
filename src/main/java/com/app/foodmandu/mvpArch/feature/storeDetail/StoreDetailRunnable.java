/*
 * Deferred task on a StoreDetailActivity: kind 0 runs the activity's pending task, and any other
 * kind attaches a StoreActionListener to the binding's action view.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.databinding.ActivityStoreDetailBinding;

public final class StoreDetailRunnable implements Runnable {
    public final int kind;

    public final StoreDetailActivity activity;

    public StoreDetailRunnable(StoreDetailActivity storeDetailActivity, int i) {
        this.kind = i;
        this.activity = storeDetailActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        StoreDetailActivity storeDetailActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = StoreDetailActivity.INIT_MARKER;
                storeDetailActivity.runPendingTask();
                return;
            default:
                // With no binding, the listener is not attached and the task ends silently.
                ActivityStoreDetailBinding activityStoreDetailBinding = storeDetailActivity.binding;
                if (activityStoreDetailBinding != null) {
                    activityStoreDetailBinding.actionView.setOnActionListener(new StoreActionListener(storeDetailActivity));
                    return;
                }
                return;
        }
    }
}
