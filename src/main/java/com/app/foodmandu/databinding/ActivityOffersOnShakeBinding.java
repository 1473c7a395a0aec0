package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.app.foodmandu.R;

public final class ActivityOffersOnShakeBinding {
    public final View root;
    public final TextView tvMessage;
    public final Button btnInfo;

    private ActivityOffersOnShakeBinding(View root) {
        this.root = root;
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.btnInfo = root.findViewById(R.id.btnInfo);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityOffersOnShakeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOffersOnShakeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityOffersOnShakeBinding(inflater.inflate(R.layout.activity_offers_on_shake, parent, attachToParent));
    }
}
