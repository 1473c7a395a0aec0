/*
 * Binds the voucher-vault layout: a back button, a code field with an add button, a progress bar,
 * an empty-state text and a ListView. inflate builds the tree detached from any parent, and the
 * constructor performs one id lookup per field.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class ActivityVoucherVaultBinding {
    public final View root;
    public final Button btnBack;
    public final EditText etVoucherCode;
    public final Button btnAddVoucher;
    public final ProgressBar progressBar;
    public final TextView tvEmpty;
    /**
     * lvVouchers is a ListView rather than a RecyclerView, so it is filled through a ListAdapter
     * and needs no layout manager.
     */
    public final ListView lvVouchers;

    private ActivityVoucherVaultBinding(View root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.etVoucherCode = root.findViewById(R.id.etVoucherCode);
        this.btnAddVoucher = root.findViewById(R.id.btnAddVoucher);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvEmpty = root.findViewById(R.id.tvEmpty);
        this.lvVouchers = root.findViewById(R.id.lvVouchers);
    }

    public static ActivityVoucherVaultBinding inflate(LayoutInflater inflater) {
        return new ActivityVoucherVaultBinding(inflater.inflate(R.layout.activity_voucher_vault, null, false));
    }
}
