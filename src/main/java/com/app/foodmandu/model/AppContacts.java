/*
 * An ActiveAndroid row for one support number. The class saves numbers one at a time and clears
 * the whole table.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;

/** A support phone number from the app config, kept locally. */
@Table(name = "AppContacts")
public class AppContacts extends Model {

    @Column(name = "phone")
    public String phone;

    public AppContacts() {
    }

    public AppContacts(String phone) {
        this.phone = phone;
    }

    /** Saves this number and returns it, for the list of contacts on the app info. */
    public AppContacts saveContact() {
        // save() inserts the row the first time and updates it after that. Returning this lets a
        // caller save and collect the number in one expression.
        save();
        return this;
    }

    public static void deleteAll() {
        // Removes every stored number.
        new Delete().from(AppContacts.class).execute();
    }
}
