/*
 * Binds the banner block: inflate builds the layout and the constructor resolves a ViewPager2 and
 * the indicator LinearLayout once. The binding sets no adapter, so the pager shows nothing until
 * its caller attaches one and fills the indicators.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.app.foodmandu.R;

public final class OneMartBannerBinding {
    public final View root;
    public final ViewPager2 viewPager;
    public final LinearLayout indicatorLayout;

    private OneMartBannerBinding(View root) {
        this.root = root;
        this.viewPager = root.findViewById(R.id.viewPager);
        this.indicatorLayout = root.findViewById(R.id.indicatorLayout);
    }

    public static OneMartBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new OneMartBannerBinding(inflater.inflate(R.layout.one_mart_banner, parent, attachToParent));
    }
}
