/*
 * Acts as a Kotlin one-argument callback that reports a serving-restaurant lookup to
 * PreferredLocationView. Mode 0 treats the input as a ServingRestaurant and passes it to
 * onServingRestaurantLoaded. Every other mode treats the input as a Throwable and calls
 * onServingRestaurantFailed without arguments. Both paths return Unit.INSTANCE.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation;

import com.app.foodmandu.model.ServingRestaurant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferredLocationResultHandler implements Function1 {
   public final int mode;
   public final PreferredLocationView view;

   public PreferredLocationResultHandler(PreferredLocationView view, int arg) {
      this.mode = arg;
      this.view = view;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
         case 0: {
            final ServingRestaurant restaurant = (ServingRestaurant)value;

            PreferredLocationView view = this.view;
            ServingRestaurant servingRestaurant = restaurant;
            view.onServingRestaurantLoaded(servingRestaurant);
            return Unit.INSTANCE;
         }
         // A null input is tolerated on this path, and the view is still told the lookup failed.
         default: {
            Throwable it = (Throwable)value;
            if (it != null) {
               it.getMessage();
            }
            final PreferredLocationView preferredLocationView = this.view;

            preferredLocationView.onServingRestaurantFailed();
            return Unit.INSTANCE;
         }
      }
   }
}
