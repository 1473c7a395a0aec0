/*
 * Links a restaurant's id to the cart id it uses, stored as an ActiveAndroid row.
 * findByRestaurantId binds the id as a query parameter and returns the first matching row.
 * deleteByRestaurantId can be called only from inside the package and removes every row for that
 * id, duplicates included.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

/** The user's cart at one restaurant as stored on the device. */
@Table(name = "ShoppingCart")
public class ShoppingCart extends Model {

    @Column(name = "shoppingCartId")
    public Integer shoppingCartId;
    @Column(name = "restaurantId")
    public String restaurantId;

    /**
     * ActiveAndroid needs this constructor to instantiate rows read from the table.
     */
    public ShoppingCart() {
    }

    /** The stored cart of the restaurant, or null when there is none. */
    public static ShoppingCart findByRestaurantId(String restaurantId) {
        return new Select().from(ShoppingCart.class).where("restaurantId = ?", restaurantId).executeSingle();
    }

    static void deleteByRestaurantId(String restaurantId) {
        new Delete().from(ShoppingCart.class).where("restaurantId = ?", restaurantId).execute();
    }
}
