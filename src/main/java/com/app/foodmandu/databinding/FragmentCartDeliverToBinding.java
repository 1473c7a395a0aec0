/*
 * Binds the delivery-address form used in the cart: input fields for title, address and phone, a
 * progress bar, an error text and a save button. inflate forwards the parent and attach flag, then
 * the constructor looks up each id once.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class FragmentCartDeliverToBinding {
    public final View root;
    /**
     * The three inputs are plain EditText fields. Any check for an empty title, address or phone
     * happens where their text is read, not in this class.
     */
    public final EditText etAddressTitle;
    public final EditText etAddress;
    public final EditText etPhone;
    public final ProgressBar progressBar;
    public final TextView tvError;
    public final Button btnSaveAddress;

    private FragmentCartDeliverToBinding(View root) {
        this.root = root;
        this.etAddressTitle = root.findViewById(R.id.etAddressTitle);
        this.etAddress = root.findViewById(R.id.etAddress);
        this.etPhone = root.findViewById(R.id.etPhone);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvError = root.findViewById(R.id.tvError);
        this.btnSaveAddress = root.findViewById(R.id.btnSaveAddress);
    }

    public static FragmentCartDeliverToBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentCartDeliverToBinding(inflater.inflate(R.layout.fragment_cart_deliver_to, parent, attachToParent));
    }
}
