/*
 * Gson request body for changing a product's favourite state, with all three values sent as text.
 * The fields are private and have setters only, so a built item can be changed in place before it
 * is sent.
 */
package com.app.foodmandu.model.response.shoppingCarts;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A product to mark ("Add") or unmark ("Remove") as a favourite of the user. */
public final class FavouriteItem {

    @SerializedName("vendorId")
    private String vendorId;
    @SerializedName("productId")
    private String productId;
    @SerializedName("action")
    private String action;

    public FavouriteItem(String vendorId, String productId, String action) {
        this.vendorId = vendorId;
        this.productId = productId;
        this.action = action;
    }

    /** The all-defaults form the callers use: each bit of mask leaves its value at its default (null). */
    public FavouriteItem(String vendorId, String productId, String action, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears vendorId, bit 2 productId and bit 4 action. For mask 5 only productId is
        // kept, giving (null, productId, null). marker is never read.
        this((mask & 1) != 0 ? null : vendorId, (mask & 2) != 0 ? null : productId, (mask & 4) != 0 ? null : action);
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
