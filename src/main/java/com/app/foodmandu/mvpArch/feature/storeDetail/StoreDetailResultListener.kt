/*
 * Receives results from an activity started by the store detail screen and its finish event. On
 * RESULT_OK it refreshes the cart, then updates the cart count for each product id listed in the
 * returned intent; other result codes are ignored. onFinish hands off to the activity's
 * handleFinish.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.app.foodmandu.model.listener.FinishListener

class StoreDetailResultListener(private val activity: StoreDetailRevampActivity) :
    ActivityResultCallback<ActivityResult>, FinishListener {
    override fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // The cart is refreshed before any per-product count is updated.
                activity.refreshCart()
                val list =
                    result.data?.getIntegerArrayListExtra("intent_cart_changed_products")
                if (list == null || list.isNotEmpty()) {
                    list?.forEach {
                        activity.updateCartCount(
                            it,
                            activity.selectedCategoryId?.toIntOrNull() == -11
                        )
                    }
                }
            }
        }
    }

    override fun onFinish() {
        activity.handleFinish()
    }
}
