/*
 * An ActiveAndroid table holding one title. A caller sets it with setTitle and saves it, reads it
 * with getReason, and clears it with deleteAll.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

/** The title of the cancel-tip question, stored from the app config. */
@Table(name = "CancelTipReason")
public class CancelTipReason extends Model {

    @Column(name = "title")
    public String title;

    public CancelTipReason() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static CancelTipReason getReason() {
        // ActiveAndroid's executeSingle returns the first row, or null when the table is empty, so
        // callers must check for null.
        return new Select().from(CancelTipReason.class).executeSingle();
    }

    public static void deleteAll() {
        // Removes every row, so the next save leaves one title again.
        new Delete().from(CancelTipReason.class).execute();
    }
}
