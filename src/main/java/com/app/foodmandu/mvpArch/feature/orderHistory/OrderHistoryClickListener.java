/*
 * Routes a click on an order-history row to one of three adapter callbacks, using the mode fixed
 * at construction. On each click it reads the holder's absolute adapter position and passes it,
 * boxed as an Integer, to the chosen callback. Mode 0 calls onItemClick, mode 1 calls
 * onSecondaryClick, and every other value calls onTertiaryClick.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory;

import android.view.View;

// Forwards a holder click to one of the adapter's position callbacks, chosen by mode.
public final class OrderHistoryClickListener implements View.OnClickListener {
   public final int mode;
   public final OrderHistoryAdapterNew adapter;
   public final OrderHistoryAdapterNew.OrderHistoryHolder holder;

   /**
    * The third argument becomes the mode. It is never checked, so any int is accepted.
    */
   public OrderHistoryClickListener(OrderHistoryAdapterNew adapter, OrderHistoryAdapterNew.OrderHistoryHolder holder, int arg) {
      this.mode = arg;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View it) {
      switch(this.mode) {
         case 0: {
            OrderHistoryAdapterNew adapter = this.adapter;
            final OrderHistoryAdapterNew.OrderHistoryHolder holder = this.holder;
            // The position is read when the click happens, not when the listener is built. A row
            // that has moved since binding therefore reports its current index.
            final Integer position = holder.getAbsoluteAdapterPosition();

            adapter.onItemClick.invoke(position);
            return;
         }
         case 1: {
            OrderHistoryAdapterNew adapter = this.adapter;
            final OrderHistoryAdapterNew.OrderHistoryHolder holder = this.holder;
            final Integer position = holder.getAbsoluteAdapterPosition();

            adapter.onSecondaryClick.invoke(position);
            return;
         }
         // Every mode other than 0 and 1 lands here, so both 2 and 9 reach onTertiaryClick.
         default: {
            OrderHistoryAdapterNew adapter = this.adapter;
            final OrderHistoryAdapterNew.OrderHistoryHolder holder = this.holder;
            final Integer position = holder.getAbsoluteAdapterPosition();

            adapter.onTertiaryClick.invoke(position);
            return;
         }
      }
   }
}
