/*
 * Binds the manage-delivery-address fragment layout: a progress bar, a message text, an address
 * list container and an add button. Each is resolved once in the constructor from the view inflate
 * returns.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class FragmentManageDeliveryAddressBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final TextView tvMessage;
    /**
     * addressList is a LinearLayout rather than a RecyclerView, so each address row is a child
     * view added directly. Adding rows again without calling removeAllViews leaves the old rows in
     * place.
     */
    public final LinearLayout addressList;
    public final Button btnAddAddress;

    private FragmentManageDeliveryAddressBinding(View root) {
        this.root = root;
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.addressList = root.findViewById(R.id.addressList);
        this.btnAddAddress = root.findViewById(R.id.btnAddAddress);
    }

    public static FragmentManageDeliveryAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentManageDeliveryAddressBinding(inflater.inflate(R.layout.fragment_manage_delivery_address, parent, attachToParent));
    }
}
