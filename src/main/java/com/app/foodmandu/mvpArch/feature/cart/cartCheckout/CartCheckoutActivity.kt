/*
 * Hosts the checkout fragment directly in the content view and closes itself once its own back
 * stack is empty.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the checkout of the vendor named by the extra [CartCheckoutFragment.ARG_VENDOR_ID]; it closes when the checkout is popped. */
class CartCheckoutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is put on the back stack, so back pops it instead of finishing. When the
        // count reaches 0 this listener finishes the activity rather than leaving a blank screen.
        supportFragmentManager.addOnBackStackChangedListener { if (supportFragmentManager.backStackEntryCount == 0) finish() }
        if (savedInstanceState == null) {
            // A missing vendor extra gives vendor 0.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CartCheckoutFragment.newInstance(intent.getIntExtra(CartCheckoutFragment.ARG_VENDOR_ID, 0)))
                .addToBackStack(null)
                .commit()
        }
    }
}
