/*
 * An ActiveAndroid row holding one title. It is created with the constructor, saved, and removed
 * together with deleteAll.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;

/** The title of the feedback questionnaire, stored from the app config. */
@Table(name = "RateFeedBack")
public class RateFeedBack extends Model {

    @Column(name = "title")
    public String title;

    /**
     * ActiveAndroid needs this constructor to build rows when it loads them.
     */
    public RateFeedBack() {
    }

    public RateFeedBack(String title) {
        this.title = title;
    }

    public static void deleteAll() {
        // Removes every stored title.
        new Delete().from(RateFeedBack.class).execute();
    }
}
