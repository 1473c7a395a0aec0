/*
 * An ActiveAndroid table of the answer choices for cancelling the tip. Rows are created with the
 * two-argument constructor and saved one by one, read back together with getAll, and removed
 * together with deleteAll.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

/** One answer the user may give for cancelling the rider tip, stored from the app config. */
@Table(name = "CancelTipFeedback")
public class CancelTipFeedback extends Model {

    /**
     * feedbackId is kept as text and identifies the answer. value is the text shown for it.
     */
    @Column(name = "feedbackId")
    public String feedbackId;
    @Column(name = "value")
    public String value;

    /**
     * ActiveAndroid needs this constructor to build rows when it loads them.
     */
    public CancelTipFeedback() {
    }

    public CancelTipFeedback(String feedbackId, String value) {
        this.feedbackId = feedbackId;
        this.value = value;
    }

    /**
     * All stored answers, which are replaced as a set by calling deleteAll before saving new ones.
     */
    public static List<CancelTipFeedback> getAll() {
        return new Select().from(CancelTipFeedback.class).execute();
    }

    public static void deleteAll() {
        new Delete().from(CancelTipFeedback.class).execute();
    }
}
