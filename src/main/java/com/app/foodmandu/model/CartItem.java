/*
 * Mirrors the server cart in two ActiveAndroid tables: CartItem for the lines and ShoppingCart for
 * the cart of each vendor. saveCart replaces a vendor's copy as a whole. getCartByProductId lets
 * screens find the cart-line id of a product. deleteByVendorId removes both tables' rows for the
 * vendor.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartItem;
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse;

/** A line of the user's cart as stored on the device, found by its product. */
@Table(name = "CartItem")
public class CartItem extends Model {

    /**
     * The server's id of the line. The screens that update or remove a line need it.
     */
    @Column(name = "shoppingCartItemId")
    public Integer shoppingCartItemId;
    @Column(name = "shoppingCartId")
    public Integer shoppingCartId;
    @Column(name = "productId")
    public Integer productId;
    /**
     * The key by which the lines of one vendor are replaced or deleted.
     */
    @Column(name = "vendorId")
    public Integer vendorId;

    public CartItem() {
    }

    public Integer getShoppingCartItemId() {
        return shoppingCartItemId;
    }

    public Integer getShoppingCartId() {
        return shoppingCartId;
    }

    public Integer getProductId() {
        return productId;
    }

    /** The stored line of this product, or null when it is not in the cart. */
    public static CartItem getCartByProductId(int productId) {
        // Only the productId is matched. If two vendors' carts hold the same product,
        // executeSingle returns just the first row.
        return new Select().from(CartItem.class).where("productId = ?", productId).executeSingle();
    }

    /** Replaces the stored lines and cart of the cart's vendor with the server's cart. */
    public static void saveCart(ShoppingCartResponse cart) {
        // With no cart or no vendor there is nothing to match the stored rows against, so the
        // local data stays as it is.
        if (cart == null || cart.getVendorId() == null) {
            return;
        }
        // Old lines and the old cart go first, so the new ones replace them instead of adding to
        // them.
        new Delete().from(CartItem.class).where("vendorId = ?", cart.getVendorId()).execute();
        ShoppingCart.deleteByRestaurantId(String.valueOf(cart.getVendorId()));
        // For example, vendorId 12 with a null cart id removes the stored lines and cart of 12 and
        // saves nothing, so an emptied server cart empties the local one.
        if (cart.getShoppingCartId() == null) {
            return;
        }
        ShoppingCart shoppingCart = new ShoppingCart();
        shoppingCart.shoppingCartId = cart.getShoppingCartId();
        shoppingCart.restaurantId = String.valueOf(cart.getVendorId());
        shoppingCart.save();
        // Every line is stamped with the cart's ids, not the line's own, so all of them can be
        // found by vendor later.
        for (ShoppingCartItem line : cart.getItems()) {
            CartItem item = new CartItem();
            item.shoppingCartItemId = line.getShoppingCartItemId();
            item.shoppingCartId = cart.getShoppingCartId();
            item.productId = line.getProductId();
            item.vendorId = cart.getVendorId();
            item.save();
        }
    }

    /** Forgets the stored cart of a vendor. */
    public static void deleteByVendorId(Integer vendorId) {
        // Removes both the lines and the ShoppingCart of the vendor, so neither is left behind
        // when a cart is dropped.
        new Delete().from(CartItem.class).where("vendorId = ?", vendorId).execute();
        ShoppingCart.deleteByRestaurantId(String.valueOf(vendorId));
    }
}
