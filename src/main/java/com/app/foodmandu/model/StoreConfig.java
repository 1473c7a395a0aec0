/*
 * Holds the store tab settings from the app config as one ActiveAndroid row. Every field is a
 * boxed type, so a value the server left out stays null here instead of turning into false or 0.
 * get() returns one unordered row, so deleteAll() has to run before a new copy is saved.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

/** The store tab's configuration from the app config, kept locally (one row). */
@Table(name = "StoreConfig")
public class StoreConfig extends Model {

    @Column(name = "showStoreMenu")
    public Boolean showStoreMenu;

    @Column(name = "image")
    public String image;

    @Column(name = "subTitle")
    public String subTitle;

    @Column(name = "outOfService")
    public Boolean outOfService;

    @Column(name = "storeId")
    public Integer storeId;

    @Column(name = "title")
    public String title;

    @Column(name = "buttonText")
    public String buttonText;

    @Column(name = "vendorId")
    public Integer vendorId;

    public StoreConfig() {
    }

    /**
     * Arguments are positional with repeating types (Boolean, String, String, Boolean, Integer,
     * String, String, Integer), so swapping title and subTitle or storeId and vendorId still
     * compiles; keep the declared order.
     */
    public StoreConfig(Boolean showStoreMenu, String image, String subTitle, Boolean outOfService,
                       Integer storeId, String title, String buttonText, Integer vendorId) {
        this.showStoreMenu = showStoreMenu;
        this.image = image;
        this.subTitle = subTitle;
        this.outOfService = outOfService;
        this.storeId = storeId;
        this.title = title;
        this.buttonText = buttonText;
        this.vendorId = vendorId;
    }

    /** The stored configuration, or null before the app config was first loaded. */
    public static StoreConfig get() {
        return new Select().from(StoreConfig.class).executeSingle();
    }

    public static void deleteAll() {
        new Delete().from(StoreConfig.class).execute();
    }
}
