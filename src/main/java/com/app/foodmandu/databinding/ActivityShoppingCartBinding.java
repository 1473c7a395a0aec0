/*
 * Inflates the shopping-cart layout once and exposes its clear, checkout, message and container
 * views as final fields bound in the constructor. The container is a plain LinearLayout, so it
 * holds its child views directly rather than through an adapter.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.foodmandu.R;

public final class ActivityShoppingCartBinding {
    public final View root;
    public final Button btnClearCart;
    public final Button btnCheckout;
    public final TextView tvMessage;
    public final LinearLayout cartContainer;

    private ActivityShoppingCartBinding(View root) {
        this.root = root;
        this.btnClearCart = root.findViewById(R.id.btnClearCart);
        this.btnCheckout = root.findViewById(R.id.btnCheckout);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.cartContainer = root.findViewById(R.id.cartContainer);
    }

    /**
     * Inflates with no parent and without attaching, so root is a detached tree until the caller
     * places it.
     */
    public static ActivityShoppingCartBinding inflate(LayoutInflater inflater) {
        return new ActivityShoppingCartBinding(inflater.inflate(R.layout.activity_shopping_cart, null, false));
    }
}
