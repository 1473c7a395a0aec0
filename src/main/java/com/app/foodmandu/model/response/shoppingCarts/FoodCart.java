/*
 * Gson request body for putting a product into the cart. vendorId is a number while productId is
 * text, unlike ShoppingCartItem's numeric productId, so ids need converting between the two. note
 * has no setter, so only the constructors or Gson fill it.
 */
package com.app.foodmandu.model.response.shoppingCarts;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One product and its quantity as sent to the cart (a quantity of 0 takes it out). */
public final class FoodCart {

    @SerializedName("vendorId")
    private Integer vendorId;
    @SerializedName("productId")
    private String productId;
    @SerializedName("quantity")
    private Float quantity;
    @SerializedName("note")
    private String note;

    public FoodCart(Integer vendorId, String productId, Float quantity, String note) {
        this.vendorId = vendorId;
        this.productId = productId;
        this.quantity = quantity;
        this.note = note;
    }

    /** The all-defaults form the callers use: each bit of mask leaves its value at its default (null). */
    public FoodCart(Integer vendorId, String productId, Float quantity, String note, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears vendorId, bit 2 productId, bit 4 quantity and bit 8 note. For mask 12 the
        // result is (vendorId, productId, null, null). marker is never read.
        this((mask & 1) != 0 ? null : vendorId, (mask & 2) != 0 ? null : productId,
                (mask & 4) != 0 ? null : quantity, (mask & 8) != 0 ? null : note);
    }

    public void setVendorId(Integer vendorId) {
        this.vendorId = vendorId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }
}
