/*
 * Acts as a Kotlin one-argument callback that hands a request's outcome to OrderHistoryView, with
 * behaviour chosen by mode. Each branch hides the loading indicator before reporting. Mode 0
 * treats the input as a GeneralSuccessResponse. Other modes treat it as a Throwable and pass on
 * its message. It returns Unit.INSTANCE, as Kotlin expects from a Unit-returning function.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory;

import com.app.foodmandu.model.response.GeneralSuccessResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderHistoryResultHandler implements Function1 {
   public final int mode;
   public final OrderHistoryView view;

   public OrderHistoryResultHandler(OrderHistoryView view, int arg) {
      this.mode = arg;
      this.view = view;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
         case 0: {
            GeneralSuccessResponse response = (GeneralSuccessResponse)value;
            this.view.hideLoading();
            this.view.onFavouriteUpdated(response);
            return Unit.INSTANCE;
         }
         case 1: {
            final Throwable error = (Throwable)value;
            final OrderHistoryView orderHistoryView = this.view;
            orderHistoryView.hideLoading();

            // Throwable.getMessage() can be null, and the view receives it unchanged.
            orderHistoryView.onFavouriteUpdateFailed(error.getMessage());
            return Unit.INSTANCE;
         }
         // Any mode other than 0 and 1 reports through the general showErrorMessage, not the
         // favourite-specific failure method.
         default: {
            final Throwable error = (Throwable)value;
            final OrderHistoryView orderHistoryView = this.view;
            orderHistoryView.hideLoading();

            orderHistoryView.showErrorMessage(error.getMessage());
            return Unit.INSTANCE;
         }
      }
   }
}
