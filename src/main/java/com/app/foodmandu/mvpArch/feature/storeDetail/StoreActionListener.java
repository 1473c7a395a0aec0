/*
 * Connects the classic store's action bar to its activity: searches go to the activity's
 * presenter, filter taps to the activity's sheet.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

/** The classic store bar's listener: a keyword searches the store, the filter button opens the sheet. */
public final class StoreActionListener implements StoreActionView.OnActionListener {
    public final StoreDetailActivity activity;

    public StoreActionListener(StoreDetailActivity storeDetailActivity) {
        this.activity = storeDetailActivity;
    }

    @Override
    public final void onSearch(String keyword) {
        // An empty keyword sends nothing; StoreActionView trims the text first, so blank input is
        // empty too.
        if (!keyword.isEmpty()) {
            ((StoreDetailPresenter) this.activity.getPresenter()).searchStore(keyword);
        }
    }

    @Override
    public final void onFilter() {
        this.activity.openFilterSheet();
    }
}
