/*
 * Binds the checkout fragment's layout, the largest here. It has lists for the delivery address,
 * cart items and subtotal rows, and texts for delivery info, rider tip and status. It also has a
 * payment container with a pay button, voucher, note and phone fields each paired with its own
 * action button, and a progress bar. inflate forwards the fragment's container and attach flag.
 * The constructor resolves every id once, so the fields point into root for as long as the binding
 * lives.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.foodmandu.R;

public final class CartCheckoutFragmentBinding {
    public final View root;
    /**
     * The three RecyclerViews in this layout are independent, and each needs its own adapter and
     * layout manager before it shows rows.
     */
    public final RecyclerView deliverToRecyclerView;
    public final TextView tvDeliveryInfo;
    public final RecyclerView cartItemsRecyclerView;
    public final RecyclerView subTotalRecyclerView;
    public final TextView tvRiderTip;
    /**
     * paymentContainer is a LinearLayout, so payment views placed in it stack in one direction
     * with no recycling.
     */
    public final LinearLayout paymentContainer;
    public final Button btnPay;
    public final EditText etVoucher;
    public final Button btnApplyVoucher;
    public final EditText etNote;
    public final Button btnPlaceOrder;
    public final EditText etPhone;
    public final Button btnOrderByPhone;
    public final TextView tvStatus;
    public final ProgressBar progressBar;

    private CartCheckoutFragmentBinding(View root) {
        this.root = root;
        this.deliverToRecyclerView = root.findViewById(R.id.deliverToRecyclerView);
        this.tvDeliveryInfo = root.findViewById(R.id.tvDeliveryInfo);
        this.cartItemsRecyclerView = root.findViewById(R.id.cartItemsRecyclerView);
        this.subTotalRecyclerView = root.findViewById(R.id.subTotalRecyclerView);
        this.tvRiderTip = root.findViewById(R.id.tvRiderTip);
        this.paymentContainer = root.findViewById(R.id.paymentContainer);
        this.btnPay = root.findViewById(R.id.btnPay);
        this.etVoucher = root.findViewById(R.id.etVoucher);
        this.btnApplyVoucher = root.findViewById(R.id.btnApplyVoucher);
        this.etNote = root.findViewById(R.id.etNote);
        this.btnPlaceOrder = root.findViewById(R.id.btnPlaceOrder);
        this.etPhone = root.findViewById(R.id.etPhone);
        this.btnOrderByPhone = root.findViewById(R.id.btnOrderByPhone);
        this.tvStatus = root.findViewById(R.id.tvStatus);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    /**
     * Fragments commonly pass their container with false, leaving attachment to the fragment
     * manager. With true, the call returns the container, so root holds the container instead of
     * the layout's own view.
     */
    public static CartCheckoutFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CartCheckoutFragmentBinding(inflater.inflate(R.layout.cart_checkout_fragment, parent, attachToParent));
    }
}
