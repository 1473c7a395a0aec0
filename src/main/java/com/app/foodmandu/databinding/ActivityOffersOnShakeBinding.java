/*
 * Holds the views of the offers-on-shake layout, which exposes only the root and one info button,
 * found once after inflate; if the id is not under root, btnInfo is null.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import com.app.foodmandu.R;

public final class ActivityOffersOnShakeBinding {
    public final View root;
    public final Button btnInfo;

    private ActivityOffersOnShakeBinding(View root) {
        this.root = root;
        this.btnInfo = root.findViewById(R.id.btnInfo);
    }

    public static ActivityOffersOnShakeBinding inflate(LayoutInflater inflater) {
        return new ActivityOffersOnShakeBinding(inflater.inflate(R.layout.activity_offers_on_shake, null, false));
    }
}
