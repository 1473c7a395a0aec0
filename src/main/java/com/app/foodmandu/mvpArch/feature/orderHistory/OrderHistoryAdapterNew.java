/*
 * RecyclerView adapter over its own copy of the order list, which setOrders refills wholesale. In
 * onCreateViewHolder, each row and its two buttons get a click listener built from the adapter,
 * the holder and a code of 0, 1 or 2. Listeners are therefore made once per holder, not on every
 * bind. onBindViewHolder fills in vendor, status and amount, and sets button labels that flip with
 * the favourite and bookmark flags. The three public callbacks each take an Integer, which the
 * owning fragment treats as a row position.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.foodmandu.R;
import com.app.foodmandu.model.OrderHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The order history rows: a row tap, its favourite button and its bookmark button each go to one
// of the position callbacks.
public final class OrderHistoryAdapterNew extends RecyclerView.Adapter<OrderHistoryAdapterNew.OrderHistoryHolder> {

    public final Function1<Integer, Unit> onItemClick;
    public final Function1<Integer, Unit> onSecondaryClick;
    public final Function1<Integer, Unit> onTertiaryClick;
    /**
     * The adapter owns this list: setOrders copies the caller's items into it, so later changes to
     * the caller's list do not show here. The fragment reads these items and edits their flags in
     * place.
     */
    public final List<OrderHistory> orders = new ArrayList<>();

    public OrderHistoryAdapterNew(Function1<Integer, Unit> onItemClick, Function1<Integer, Unit> onSecondaryClick, Function1<Integer, Unit> onTertiaryClick) {
        this.onItemClick = onItemClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
    }

    /**
     * The argument must not be orders itself, because clear would empty it before addAll runs.
     */
    public void setOrders(List<OrderHistory> list) {
        orders.clear();
        orders.addAll(list);
        // A full refresh, since the old and new lists are never compared.
        notifyDataSetChanged();
    }

    @Override
    public OrderHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, parent, false);
        OrderHistoryHolder holder = new OrderHistoryHolder(view);
        view.setOnClickListener(new OrderHistoryClickListener(this, holder, 0));
        holder.btnFavourite.setOnClickListener(new OrderHistoryClickListener(this, holder, 1));
        holder.btnBookmark.setOnClickListener(new OrderHistoryClickListener(this, holder, 2));
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderHistoryHolder holder, int position) {
        OrderHistory order = orders.get(position);
        holder.tvVendorName.setText(order.getVendorName());
        holder.tvOrderStatus.setText(order.getStatus());
        // Locale.US keeps a dot as the decimal separator. For example, 450.5 shows as "Rs.
        // 450.50".
        holder.tvOrderAmount.setText(String.format(Locale.US, "Rs. %.2f", order.getTotalAmount()));
        // The label names the action a tap would take, so an order that is already a favourite
        // shows the unfavourite text.
        holder.btnFavourite.setText(order.isFavourite() ? R.string.order_history_unfavourite : R.string.order_history_favourite);
        holder.btnBookmark.setText(order.isBookmarked() ? R.string.order_history_unbookmark : R.string.order_history_bookmark);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static final class OrderHistoryHolder extends RecyclerView.ViewHolder {
        public final TextView tvVendorName;
        public final TextView tvOrderStatus;
        public final TextView tvOrderAmount;
        public final Button btnFavourite;
        public final Button btnBookmark;

        public OrderHistoryHolder(View itemView) {
            super(itemView);
            tvVendorName = itemView.findViewById(R.id.tvVendorName);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
            tvOrderAmount = itemView.findViewById(R.id.tvOrderAmount);
            btnFavourite = itemView.findViewById(R.id.btnFavourite);
            btnBookmark = itemView.findViewById(R.id.btnBookmark);
        }
    }
}
