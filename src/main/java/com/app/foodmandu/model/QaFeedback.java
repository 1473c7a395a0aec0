/*
 * An ActiveAndroid row for one question. The four-argument constructor fills every column before a
 * save. All values are kept as text, including type and defaultValue. deleteAll clears the whole
 * set, so a new questionnaire can be stored in place of the old one.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;

/** One question of the feedback questionnaire, stored from the app config. */
@Table(name = "QaFeedback")
public class QaFeedback extends Model {

    @Column(name = "questionId")
    public String questionId;

    @Column(name = "title")
    public String title;

    @Column(name = "type")
    public String type;

    @Column(name = "defaultValue")
    public String defaultValue;

    /**
     * ActiveAndroid needs this constructor to build rows when it loads them.
     */
    public QaFeedback() {
    }

    public QaFeedback(String questionId, String title, String type, String defaultValue) {
        this.questionId = questionId;
        this.title = title;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public static void deleteAll() {
        // Removes every stored question.
        new Delete().from(QaFeedback.class).execute();
    }
}
